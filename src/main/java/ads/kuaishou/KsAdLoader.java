/*
 * Implements AdLoader on top of the KsAdSDK load manager. prepare turns ad ids from AdConfig into
 * KsScene request descriptors. Each load method hands one of those scenes to the SDK, wraps the
 * first returned ad in the app's adapter type, and reports it through AdCallback. prepare must run
 * before any load call, because the load methods read the scene fields it fills and those start
 * out null. Results arrive asynchronously through SDK listeners; a null or empty ad list becomes
 * onFail with a local negative code, and a null callback just skips the report.
 */
package ads.kuaishou;

import app.ads.manager.AdCallback;
import app.ads.manager.AdConfig;
import app.ads.manager.AdLoader;
import app.ads.manager.AdLog;
import app.ads.manager.AdRequest;
import app.ads.manager.ScreenUtils;
import ad.vendor.AdPlatform;
import ad.vendor.AdType;
import ad.vendor.banner.BannerAdapter;
import ad.vendor.feed.FeedAdapter;
import ad.vendor.feed.KsFeedAdapter;
import ad.vendor.interstitial.InterstitialAdapter;
import ad.vendor.interstitial.KsInterstitialAdapter;
import app.ads.reward.KsRewardVideoAdapter;
import app.ads.reward.RewardVideoAdapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;

import java.util.List;

public class KsAdLoader implements AdLoader {
    /**
     * Source of ad ids per platform and type, and of the app context used for the dp-to-pixel
     * conversion; set once in the constructor.
     */
    private AdConfig config;

    private KsScene splashScene;
    private KsScene rewardVideoScene;
    private KsScene feedScene;
    private KsScene interstitialScene;

    public KsAdLoader(AdConfig config) {
        this.config = config;
    }

    @Override
    public void prepare() {
        // Ad ids come back as strings and must parse as a long; Long.parseLong throws
        // NumberFormatException for a null or non-numeric id, which ends prepare at that scene and
        // leaves the later scenes null.
        rewardVideoScene = new KsScene.Builder(Long.parseLong(getAdId(AdType.REWARD_VIDEO_AD.getCode())))
                .adNum(1)
                .build();
        // The default feed scene is 305 dp wide with height 0, which dpToPx turns into a 0 pixel
        // height; loadNativeExpress falls back to it when the request gives no usable size.
        feedScene = buildScene(305, 0);

        splashScene = new KsScene.Builder(Long.parseLong(getAdId(AdType.OPEN_SCREEN.getCode())))
                       .build();


        // 插屏
        interstitialScene = new KsScene.Builder(Long.parseLong(getAdId(AdType.INSERT_SCREEN_AD.getCode())))
                .build();

    }

    /**
     * Banners are not served by this loader: the callback is never called, so a caller waiting on
     * it gets neither success nor failure.
     */
    @Override
    public void loadBanner(Activity activity, ViewGroup container, AdCallback<BannerAdapter> callback) {
        //do nothing
    }

    @Override
    public void loadInteractionExpress(Activity activity, AdCallback<InterstitialAdapter> callback) {
        // Uses interstitialScene as built by prepare; the listener runs later, so this method
        // returns before any result is known.
        KsAdSDK.getLoadManager().loadInterstitialAd(interstitialScene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onRequestResult(int adNumber) {
                // 刷新结果回调
            }

            @Override
            public void onError(int code, String msg) {
                // 广告拉取失败
                if(null != callback) {
                    callback.onFail(code, msg);;
                }
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                // 广告拉取成功
                if(adList != null && !adList.isEmpty()) {
                    // Only the first ad of the list is wrapped; any further ads are dropped.
                    KsInterstitialAd ad = null != adList ? adList.get(0) : null;
                    if(callback != null) {
                        KsInterstitialAdapter ksInterstitialAd = new KsInterstitialAdapter(ad);
                        callback.onSuccess(ksInterstitialAd);
                    }
                }
                else {
                    if(null != callback) {
                        // A successful request that returned a null or empty list is reported as a
                        // failure with code -1.
                        callback.onFail(-1, "loadInteractionExpressAd onSuccess,but ad list is empty!");
                    }
                }
            }
        });
    }

    @Override
    public void loadRewardVideo(AdCallback<RewardVideoAdapter> callback) {
        KsAdSDK.getLoadManager().loadRewardVideoAd(rewardVideoScene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // SDK errors are logged and then passed through to the callback with the SDK's own
                // code and message.
                AdLog.error("KSAdLoader", "loadRewardVideo onError, code =%d,msg=%s", code, msg);

                if(null != callback) {
                    callback.onFail(code, msg);
                }
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
                // Same first-ad rule as the interstitial path, but a null or empty list fails with
                // code -111.
                if(adList != null && !adList.isEmpty()) {
                    KsRewardVideoAd ad = adList.get(0);
                    KsRewardVideoAdapter ksRewardVideoAd = new KsRewardVideoAdapter(ad);
                    if(callback != null) {
                        callback.onSuccess(ksRewardVideoAd);
                    }
                }
                else {
                    if(null != callback) {
                        callback.onFail(-111, "empty list");
                    }
                }
            }

            // Refresh results are ignored; success is reported only from onRewardVideoAdLoad.
            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> adList) {
                // 刷新结果回调
            }
        });
    }

    @Override
    public void loadNativeExpress(AdRequest adRequest, AdCallback<FeedAdapter> callback) {
        KsScene scene = null;
        if(adRequest != null) {
            // A custom scene is built only when width times height is positive, e.g. 300 by 200
            // gives 60000 and a new scene, while 300 by 0 gives 0 and reuses feedScene; a null
            // request also reuses it.
            if (adRequest.getHeight() * adRequest.getWidth() > 0) {
                scene = buildScene(adRequest.getWidth(), adRequest.getHeight());
            }
        }
        KsAdSDK.getLoadManager().loadConfigFeedAd(null == scene ? feedScene : scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                if(callback != null) {
                    callback.onFail(code, msg);
                }
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
                // Only the first feed ad is used; a null or empty list fails with code -101.
                if(adList != null && adList.size() > 0) {
                    KsFeedAd ad = adList.get(0);
                    FeedAdapter feedAdapter = new KsFeedAdapter(ad);
                    if(callback != null) {
                        callback.onSuccess(feedAdapter);
                    }
                }
                else {
                    if(callback != null) {
                        callback.onFail(-101, "load native on success,but list size =0");
                    }
                }
            }
        });
    }

    /**
     * Builds a one-ad scene for the INFO_DRAW_AD id, converting the dp arguments to pixels with
     * the app context from config; both the default feed scene and the per-request scenes come
     * from here.
     */
    private KsScene buildScene(int dpWidth, int dpHeight) {
        KsScene ksScene = new KsScene.Builder(Long.parseLong(getAdId(AdType.INFO_DRAW_AD.getCode())))
                .width(ScreenUtils.dpToPx(config.getAppContext(), dpWidth))
                .height(ScreenUtils.dpToPx(config.getAppContext(), dpHeight))
                .adNum(1)
                .build();

        return ksScene;
    }

    /**
     * Looks up the id stored in config under the KS platform's sdk type for the given AdType code.
     */
    private String getAdId(int type) {
        return config.getAdIdFromType(AdPlatform.KS.getSdkType(), type);
    }

}
