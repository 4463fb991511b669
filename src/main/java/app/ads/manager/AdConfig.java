package app.ads.manager;

import ad.vendor.AdPlatform;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;

import java.util.ArrayList;
import java.util.List;

public abstract class AdConfig {



    public abstract String getAppId4KS();
    /**
     * A null or empty list is ignored and keeps the previous platforms, so these setters can never
     * clear a type. The new list is copied element by element, so later changes to the argument
     * have no effect.
     */
    public void configSupportAdPlatforms4Banner(List<AdPlatform> supportAdPlatform4BannerAd) {
        if (supportAdPlatform4BannerAd!=null&&supportAdPlatform4BannerAd.size()>0){
            supportAdPlatform4Banner.clear();
            for (AdPlatform adPlatform :supportAdPlatform4BannerAd) {
                supportAdPlatform4Banner.add(adPlatform);
            }
        }
    }

    public void configSupportAdPlatforms4DrawVideo(List<AdPlatform> supportAdPlatform4DrawVideo) {
        if (supportAdPlatform4DrawVideo!=null&&supportAdPlatform4DrawVideo.size()>0){
            this.supportAdPlatform4DrawVideo.clear();
            for (AdPlatform adPlatform :supportAdPlatform4DrawVideo) {
                this.supportAdPlatform4DrawVideo.add(adPlatform);
            }
        }
    }

    public void configSupportAdPlatforms4InteractionExpressAd(List<AdPlatform> supportAdPlatform4InteractionExpressAd) {
        if (supportAdPlatform4InteractionExpressAd!=null&&supportAdPlatform4InteractionExpressAd.size()>0){
            this.supportAdPlatform4InteractionExpressAd.clear();
            for (AdPlatform adPlatform :supportAdPlatform4InteractionExpressAd) {
                this.supportAdPlatform4InteractionExpressAd.add(adPlatform);
            }
        }
    }

    public void configSupportAdPlatforms4NativeExpress(List<AdPlatform> supportAdPlatform4NativeExpress) {
        if (supportAdPlatform4NativeExpress!=null&&supportAdPlatform4NativeExpress.size()>0){
            this.supportAdPlatform4NativeExpress.clear();
            for (AdPlatform adPlatform :supportAdPlatform4NativeExpress) {
                this.supportAdPlatform4NativeExpress.add(adPlatform);
            }
        }
    }

    public void configSupportAdPlatforms4OpenScreen(List<AdPlatform> supportAdPlatform4OpenScreen) {
        if (supportAdPlatform4OpenScreen!=null&&supportAdPlatform4OpenScreen.size()>0){
            this.supportAdPlatform4OpenScreen.clear();
            for (AdPlatform adPlatform :supportAdPlatform4OpenScreen) {
                this.supportAdPlatform4OpenScreen.add(adPlatform);
            }
        }
    }

    public void configSupportAdPlatforms4RewardVideo(List<AdPlatform> supportAdPlatform4RewardVideo) {
        if (supportAdPlatform4RewardVideo!=null&&supportAdPlatform4RewardVideo.size()>0){
            this.supportAdPlatform4RewardVideo.clear();
            for (AdPlatform adPlatform :supportAdPlatform4RewardVideo) {
                this.supportAdPlatform4RewardVideo.add(adPlatform);
            }
        }
    }

    public abstract String getAdIdFromType(int adType,int platform);

    /**
     * AdManager treats a negative result as "not configured" and 0 as "disabled for this type".
     */
    public abstract int getRate(int platformType, int adType);


    public abstract String getAppId4GDT();

    public abstract String getAppName();



    public abstract Context getAppContext();

    /**
     * Platform used for the single reward-video retry after a failure. Subclasses may return null
     * to disable that retry.
     */
    protected AdPlatform getBaseRewardVideoPlatform(){
        return AdPlatform.TT;
    }

    private List<AdPlatform> supportAdPlatform4DrawVideo = new ArrayList<>();
    private List<AdPlatform> supportAdPlatform4RewardVideo = new ArrayList<>();
    private List<AdPlatform> supportAdPlatform4NativeExpress = new ArrayList<>();
    private List<AdPlatform> supportAdPlatform4OpenScreen = new ArrayList<>();
    private List<AdPlatform> supportAdPlatform4Banner = new ArrayList<>();
    private List<AdPlatform> supportAdPlatform4InteractionExpressAd = new ArrayList<>();

    /**
     * Returns the live internal list, so callers must copy it before changing it, as refreshRates
     * does.
     */
    List<AdPlatform> getSupportAdPlatform4Banner() {
        return supportAdPlatform4Banner;
    }

    List<AdPlatform> getSupportAdPlatform4DrawVideo() {
        return supportAdPlatform4DrawVideo;
    }

    List<AdPlatform> getSupportAdPlatform4InteractionExpressAd() {
        return supportAdPlatform4InteractionExpressAd;
    }

    List<AdPlatform> getSupportAdPlatform4NativeExpress() {
        return supportAdPlatform4NativeExpress;
    }

    List<AdPlatform> getSupportAdPlatform4OpenScreen() {
        return supportAdPlatform4OpenScreen;
    }

    List<AdPlatform> getSupportAdPlatform4RewardVideo() {
        return supportAdPlatform4RewardVideo;
    }

    public abstract TTAdConfig getTTAdConfig();


}
