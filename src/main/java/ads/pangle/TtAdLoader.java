/*
 * Implements AdLoader on top of TTAdSdk. The constructor starts SDK initialization. prepare
 * creates the TTAdNative instance and one AdSlot per ad type from the ids in AdConfig. Each load
 * method passes its slot to TTAdNative, wraps the first returned ad in the app's adapter type, and
 * reports it through AdCallback. prepare must run before any load call, since adNative and the
 * slots start null and are assigned only there. Slot sizes are worked out in dp by dividing screen
 * pixels by the display density, and a null or empty ad list becomes onFail with a local negative
 * code.
 */
package ads.pangle;

import app.ads.manager.AdCallback;
import app.ads.manager.AdConfig;
import app.ads.manager.AdLoader;
import app.ads.manager.AdLog;
import app.ads.manager.AdRequest;
import app.ads.manager.ScreenUtils;
import ad.vendor.AdPlatform;
import ad.vendor.AdType;
import ad.vendor.banner.BannerAdapter;
import ad.vendor.banner.TtBannerAd;
import ad.vendor.feed.FeedAdapter;
import ad.vendor.feed.TtFeedAd;
import ad.vendor.interstitial.InterstitialAdapter;
import ad.vendor.interstitial.TtInterstitialAd;
import app.ads.reward.RewardVideoAdapter;
import app.ads.reward.TtRewardVideoAdapter;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

public class TtAdLoader implements AdLoader {
    private AdConfig config;
    /**
     * Created in prepare from the app context; every load method calls through it.
     */
    private TTAdNative adNative;

    private AdSlot rewardVideoSlot;
    private AdSlot drawSlot;
    private AdSlot feedSlot;
    private AdSlot splashSlot;
    private AdSlot bannerSlot;
    private AdSlot interactionSlot;

    public TtAdLoader(AdConfig config) {
        this.config = config;
        // 初始化穿山甲sdk
        TTAdSdk.init(config.getAppContext(), this.config.getTTAdConfig(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                Log.i("==TTAdLoader", "TTAdSdk.init success: " + TTAdSdk.isInitSuccess());
            }

            @Override
            public void fail(int code, String msg) {
                Log.i("==TTAdLoader", "TTAdSdk.init fail:  code = " + code + " msg = " + msg);
            }
        });
    }

    /**
     * The banner slot uses the full screen width in dp with a height of 100.
     */
    private AdSlot createBannerSlot() {
        // For example, a 1080 pixel wide screen at density 3 gives 360 dp, so the banner asks for
        // 360 by 100 dp.
        float wDp = ScreenUtils.getScreenWidth(config.getAppContext()) / getDensity();

        final String adId = getAdId(AdType.BANNER_AD.getCode());
        return new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(wDp, 100.0f)
                .build();
    }

    private AdSlot createDrawSlot() {
        // The draw slot asks for the whole screen in dp and two ads per request, e.g. 1080 by 1920
        // pixels at density 3 gives 360 by 640 dp.
        float wDp = ScreenUtils.getScreenWidth(config.getAppContext()) / getDensity();
        float hDp = ScreenUtils.getScreenHeight(config.getAppContext()) / getDensity();
        return new AdSlot.Builder()
                .setCodeId(getAdId(AdType.DRAW_VIDEO_AD.getCode()))
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setUserID("user123")
                .setOrientation(1) //期望视频的播放方向
                .setExpressViewAcceptedSize(wDp, hDp)
                .build();
    }

    private AdSlot createInteractionSlot() {
        double wDp = ScreenUtils.getScreenWidth(config.getAppContext()) / getDensity();
        // The interstitial is 80% of screen width with a 2:3 aspect, so a 360 dp screen gives 288
        // by 432 dp.
        float expressWidth = (float) (wDp * 0.8);
        String adId = getAdId(AdType.INSERT_SCREEN_AD.getCode());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setExpressViewAcceptedSize(expressWidth, expressWidth * 3 / 2)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .build();
        return adSlot;
    }

    /**
     * Width and height are already in dp and are passed straight through; this builder serves both
     * the default feed slot and per-request sizes.
     */
    private AdSlot createFeedSlot(int dpWidth, int dpHeight) {
        return new AdSlot.Builder()
                .setCodeId(getAdId(AdType.INFO_DRAW_AD.getCode()))
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(dpWidth, dpHeight) //期望模板广告view的size
                .build();
    }

    private AdSlot createSplashSlot() {
        AdSlot adSlot = null;
        String adId = getAdId(AdType.OPEN_SCREEN.getCode());
        // The splash slot sets an accepted image size of 1080 by 1920 instead of an express view
        // size, and sets no ad count.
        adSlot = new AdSlot.Builder()
                .setCodeId(adId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        AdLog.debug("==TTAdLoader", "build openScreen adId = " + adId);

        return adSlot;
    }

    private AdSlot createRewardVideoSlot() {
        AdSlot adSlot = null;
        String adId = getAdId(AdType.REWARD_VIDEO_AD.getCode());
        // The reward video express size is a fixed 500 by 500 and is not derived from the screen.
        adSlot = new AdSlot.Builder()
                .setCodeId(adId) //广告位id
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500) //期望模板广告view的size
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(1)  //期望视频的播放方向
                .build();

        AdLog.debug("==TTAdLoader", "build tt reward video adId = " + adId);

        return adSlot;
    }

    /**
     * The express view sizes are in dp, and ScreenUtils gives pixels.
     */
    private float getDensity() {
        // Density is read from the app context's display metrics, e.g. 3.0 where 1 dp is 3 pixels,
        // so dividing a pixel width by it yields dp.
        return config.getAppContext().getResources().getDisplayMetrics().density;
    }

    private String getAdId(int type) {
        return config.getAdIdFromType(AdPlatform.TT.getSdkType(), type);
    }

    @Override
    public void loadInteractionExpress(Activity activity, final AdCallback<InterstitialAdapter> callback) {
        // Reads interactionSlot and adNative, both of which are set by prepare.
        adNative.loadInteractionExpressAd(interactionSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                if(null != callback) {
                    callback.onFail(i, s);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if(list != null && !list.isEmpty()) {
                    // Only the first returned ad is wrapped; any further ads are dropped.
                    TTNativeExpressAd ttNativeExpressAd = null != list ? list.get(0) : null;
                    if(callback != null) {
                        TtInterstitialAd interstitialAd = new TtInterstitialAd(ttNativeExpressAd);
                        callback.onSuccess(interstitialAd);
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
    public void loadBanner(Activity activity, ViewGroup container, final AdCallback<BannerAdapter> callback) {
        // The activity and container arguments are not used here; the slot alone defines the
        // request, and the result is only handed to the callback as a TtBannerAd.
        adNative.loadBannerExpressAd(bannerSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                AdLog.error("==TTAdLoader", "loadBannerAd onError code =%d, msg=%s", i, s);
                if(null != callback) {
                    callback.onFail(i, s);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if(list != null && !list.isEmpty()) {
                    TTNativeExpressAd ttNativeExpressAd = null != list ? list.get(0) : null;
                    TtBannerAd bannerAd = new TtBannerAd(ttNativeExpressAd);
                    if(null != callback) {
                        callback.onSuccess(bannerAd);
                    }
                }
                else {
                    // An empty banner result is logged and then reported as a failure with code
                    // -1.
                    AdLog.error("==TTAdLoader", "loadBannerAd success,but ads is empty!!");
                    if(null != callback) {
                        callback.onFail(-1, "loadBanner success,but ad list is empty");
                    }
                }
            }
        });
    }

    @Override
    public void loadRewardVideo(final AdCallback<RewardVideoAdapter> callback) {
        // With no callback there is nothing to report to, so the request is skipped after logging;
        // this lets the listener below call callback without null checks.
        if(callback == null) {
            AdLog.error("==TTAdLoader", "loadRewardVideo ,but callback is null");
            return;
        }
        adNative.loadRewardVideoAd(rewardVideoSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String msg) {
                callback.onFail(i, msg);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // Success is reported as soon as the ad loads; the two cached callbacks below only
                // log.
                RewardVideoAdapter videoAdapter = new TtRewardVideoAdapter(ttRewardVideoAd);
                callback.onSuccess(videoAdapter);
            }

            @Override
            public void onRewardVideoCached() {
                Log.e("==TTAdLoader", "Callback --> onRewardVideoCached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                Log.e("==TTAdLoader", "Callback --> onRewardVideoCached");
            }
        });
    }

    @Override
    public void loadNativeExpress(AdRequest adRequest, final AdCallback<FeedAdapter> callback) {
        AdSlot slot = null;
        if(null != adRequest) {
            // A custom slot is built only when width times height is positive, e.g. 300 by 250
            // gives 75000 and a new slot, while 300 by 0 or a null request reuses feedSlot.
            if(adRequest.getWidth() * adRequest.getHeight() > 0) {
                //指定了宽高，重新构造slot
                slot = createFeedSlot(adRequest.getWidth(), adRequest.getHeight());
            }
        }

        adNative.loadNativeExpressAd(null == slot ? feedSlot : slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String msg) {
                // A null callback is ignored silently on error but logged on load.
                if(callback == null) {
                    return;
                }
                callback.onFail(i, msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (callback == null) {
                    AdLog.error("==TTAdLoader", "loadDrawVideo: onNativeExpressAdLoad,but callback is null");
                    return;
                }

                if(list != null && !list.isEmpty()) {
                    TTNativeExpressAd ttNativeExpressAd = list.get(0);
                    FeedAdapter feedAdapter = new TtFeedAd(ttNativeExpressAd);
                    callback.onSuccess(feedAdapter);

                }else {
                    // A null or empty list is reported as a failure with code -101.
                    callback.onFail(-101, "list is empty");
                }
            }
        });
    }

    @Override
    public void prepare() {
        // Each member is built only if it is still null, so repeated calls reuse the existing
        // instances and do not pick up changed ids or screen sizes.
        if(adNative == null) {
            adNative = TTAdSdk.getAdManager().createAdNative(config.getAppContext());
        }
        if(drawSlot == null) {
            drawSlot = createDrawSlot();
        }

        if(rewardVideoSlot == null) {
            rewardVideoSlot = createRewardVideoSlot();
        }

        if(feedSlot == null) {
            // The default feed slot is 305 dp wide with height 0 and is used when a request gives
            // no positive size.
            feedSlot = createFeedSlot(305, 0);
        }

        if(splashSlot == null) {
            splashSlot = createSplashSlot();
        }
        if(bannerSlot == null) {
            bannerSlot = createBannerSlot();
        }
        if (interactionSlot == null) {
            interactionSlot = createInteractionSlot();
        }
    }
}
