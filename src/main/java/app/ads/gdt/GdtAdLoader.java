/*
 * Loads GDT interstitial, banner, native express and reward video ads, and wraps each loaded SDK
 * object in a vendor adapter that it hands to the caller's AdCallback. The constructor initializes
 * the GDT SDK with the app ID from AdConfig, so every load runs after that init. Ad unit IDs are
 * looked up in AdConfig by the GDT platform type and the ad type code. Load results go to the
 * callback passed with each call, while show, click, close and render events go to listener fields
 * filled by the set methods. These listener fields, like the interstitial and banner fields, are
 * shared by all loads on one loader, so the value set last receives events for every ad of that
 * kind.
 */
package app.ads.gdt;

import app.ads.manager.AdCallback;
import app.ads.manager.AdConfig;
import app.ads.manager.AdLoader;
import app.ads.manager.AdLog;
import app.ads.manager.AdRequest;
import app.ads.reward.GdtRewardVideoAd;
import app.ads.reward.RewardVideoAdapter;

import ad.vendor.AdPlatform;
import ad.vendor.AdType;
import ad.vendor.banner.BannerAdapter;
import ad.vendor.banner.BannerListener;
import ad.vendor.banner.GdtBannerAd;
import ad.vendor.feed.FeedAdapter;
import ad.vendor.feed.FeedListener;
import ad.vendor.feed.GdtFeedAd;
import ad.vendor.interstitial.GdtInterstitialAd;
import ad.vendor.interstitial.InterstitialAdapter;
import ad.vendor.interstitial.InterstitialListener;

import android.app.Activity;
import android.graphics.Point;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 广点通的广告加载器
 */
public class GdtAdLoader implements AdLoader {
    /**
     * Receives the show and click events of every banner this loader creates; it stays null until
     * setBannerListener is called, and while null those events are dropped.
     */
    private BannerListener      bannerListener;
    /**
     * Receives the render, expose, click and close events of native express ads; while null those
     * events are dropped.
     */
    private FeedListener        nativeExpressListener;
    /**
     * Receives the show, click, close and render-fail events of the interstitial; while null those
     * events are dropped.
     */
    private InterstitialListener                    interstitialListener;
    /**
     * Holds the banner view from the latest loadBanner call; onADReceive wraps whatever view this
     * field holds when the event fires.
     */
    private UnifiedBannerView bannerView = null;
    AdConfig adConfig;
    /**
     * The current interstitial, replaced by each loadInteractionExpress call after the previous
     * one is destroyed.
     */
    private UnifiedInterstitialAD interstitialAd;
    private SplashAD              splashAd = null;

    /**
     * 构造函数
     * @param adConfig 广告配置接口
     */
    public GdtAdLoader(AdConfig adConfig) {
        this.adConfig = adConfig;
        // Initializes the SDK with the application context rather than an activity, once for each
        // loader built.
        GDTAdSdk.init(adConfig.getAppContext(),adConfig.getAppId4GDT());
    }


    /**
     * Looks up the ad unit ID for the given AdType code under the GDT platform's SDK type.
     */
    private String getAdId(int adType) {
        return adConfig.getAdIdFromType(AdPlatform.GDT.getSdkType(),adType);
    }

    /**
     * Sizes a banner to the full display width at a 6.4:1 ratio; for a display 1080 pixels wide,
     * the height is 1080 / 6.4 = 168.75, which rounds to 169.
     */
    private FrameLayout.LayoutParams createBannerLayoutParams(Activity activity) {
        Point surface = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(surface);
        return new FrameLayout.LayoutParams(
                surface.x,
                Math.round(surface.x / 6.4f));
    }

    @Override
    public void loadInteractionExpress(Activity activity, AdCallback<InterstitialAdapter> callback) {
        // Destroys the previous interstitial before its reference is overwritten, so the old SDK
        // object is released rather than just dropped.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new UnifiedInterstitialAD(activity, getAdId(AdType.INSERT_SCREEN_AD.getCode()), new UnifiedInterstitialADListener(){
            // Success is reported on onADReceive, as an image ad never calls onVideoCached.
            @Override
            public void onADReceive() {
                // Reads the interstitialAd field when the event arrives, so the adapter wraps the
                // instance held at that moment; it also receives this loader.
                GdtInterstitialAd gdtInterstitialAd = new GdtInterstitialAd(interstitialAd, GdtAdLoader.this);
                if (callback != null) {
                    callback.onSuccess(gdtInterstitialAd);
                }
            }

            @Override
            public void onVideoCached() {
                Log.i("GDTAdLoader", "onVideoCached: ");
            }

            @Override
            public void onNoAD(AdError adError) {
                // Failure is reported only when an error object is present; a null AdError leaves
                // the callback without an answer.
                if (callback != null && adError != null) {
                    callback.onFail(adError.getErrorCode(), adError.getErrorMsg());
                }
            }

            @Override
            public void onADOpened() {
            }

            // Show, click, close and render failure go to the listener set by
            // setInterstitialListener, as the banner's do.
            @Override
            public void onADExposure() {
                if (interstitialListener != null) {
                    interstitialListener.onShow();
                }
            }

            @Override
            public void onADClicked() {
                if (interstitialListener != null) {
                    interstitialListener.onClick();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                if (interstitialListener != null) {
                    interstitialListener.onClose();
                }
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
                if (interstitialListener != null) {
                    interstitialListener.onError(-1, "render fail");
                }
            }
        });
        // Starts the asynchronous load; the result arrives later through onADReceive or onNoAD.
        interstitialAd.loadAD();
    }

    @Override
    public void loadBanner(Activity activity, ViewGroup container, AdCallback<BannerAdapter> callback) {
        // Each call creates a new banner view and replaces the field, and the listener reads that
        // field when onADReceive fires.
        bannerView = new UnifiedBannerView(activity, getAdId(AdType.BANNER_AD.getCode()), new UnifiedBannerADListener(){

            @Override
            public void onNoAD(AdError adError) {
                if (callback != null && adError != null) {
                    callback
                            .onFail(adError.getErrorCode(), adError.getErrorMsg());
                }
            }

            @Override
            public void onADClosed() {
            }

            @Override
            public void onADReceive() {
                GdtBannerAd gdtBannerAd = new GdtBannerAd(bannerView, GdtAdLoader.this);
                if (callback != null) {
                    callback.onSuccess(gdtBannerAd);
                }
            }

            @Override
            public void onADExposure() {
                if (bannerListener != null) {
                    bannerListener.onShow();
                }
            }

            @Override
            public void onADClicked() {
                if (bannerListener != null) {
                    bannerListener.onClick();
                }
            }

            @Override
            public void onADLeftApplication() {
            }
        });
        // Attaches the view at full width and the computed height before loading, so it is already
        // in the layout when the ad arrives.
        container.addView(bannerView, createBannerLayoutParams(activity));
        bannerView.loadAD();
    }

    @Override
    public void loadRewardVideo(AdCallback<RewardVideoAdapter> callback) {
        // Constructing the adapter starts its load, and success or failure reaches the callback
        // from GdtRewardVideoAd; the local variable is only logged here.
        GdtRewardVideoAd ad = new GdtRewardVideoAd(callback);

        AdLog.debug("GDTAdLoader",ad.toString());

    }

    @Override
    public void loadNativeExpress(AdRequest adRequest, AdCallback<FeedAdapter> callback) {

        // Defaults are a width of 305 and a height of WRAP_CONTENT. A request value replaces its
        // default only when it is above zero: a request width of 0 keeps 305, while 360 gives 360.
        int width = 305; // 建议宽度，传入自己ImageView的宽度即可
        int height = android.widget.GridLayout.LayoutParams.WRAP_CONTENT; // 高度设置为WRAP_CONTENT即可
        if (adRequest != null) {
            if (adRequest.getWidth() > 0) {
                width = adRequest.getWidth();
            }
            if (adRequest.getHeight() > 0) {
                height = adRequest.getHeight();
            }
        }

        // The SDK gets the application context rather than an activity, and the INFO_DRAW_AD unit
        // ID.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(adConfig.getAppContext(), new ADSize(width, height), getAdId(AdType.INFO_DRAW_AD.getCode()), new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                callback.onFail(adError.getErrorCode(),adError.getErrorMsg());

            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // Only the first view is wrapped; a null or empty list is reported as failure code
                // -101.
                if (list != null && list.size() > 0){
                    NativeExpressADView adView = list.get(0);
                    GdtFeedAd feedAd = new GdtFeedAd(adView,GdtAdLoader.this);
                    callback.onSuccess(feedAd);
                }else{
                    callback.onFail(-101,"list is empty");
                }
            }

            // The rendered view and its events go to the listener set by setNativeExpressListener
            // when GdtFeedAd shows the view.
            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                if (nativeExpressListener != null) {
                    nativeExpressListener.onLoad(nativeExpressADView);
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                if (nativeExpressListener != null) {
                    nativeExpressListener.onRenderFail(nativeExpressADView, -1, "render fail");
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                if (nativeExpressListener != null) {
                    nativeExpressListener.onExpose();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                if (nativeExpressListener != null) {
                    nativeExpressListener.onAdClick();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                // reported as a close the way KsFeedAdapter reports a dislike
                if (nativeExpressListener != null) {
                    // A close reaches the listener as onError with code 0 and the message
                    // onADClosed.
                    nativeExpressListener.onError(0, "onADClosed");
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            }
        });

        // Requests a single ad, which matches the handling in onADLoaded that uses only the first
        // element.
        nativeExpressAD.loadAD(1);
    }

    /**
     * Nothing needs preparing here, since the SDK is initialized in the constructor.
     */
    @Override
    public void prepare() {
    }
    /**
     * Replaces any earlier listener, so all banners from this loader report to the one set last.
     */
    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }
    /**
     * Replaces any earlier listener; every interstitial from this loader reports to the latest
     * one.
     */
    public void setInterstitialListener(InterstitialListener interstitialListener) {
        this.interstitialListener = interstitialListener;
    }

    /**
     * Replaces any earlier listener; every native express ad from this loader reports to the
     * latest one.
     */
    public void setNativeExpressListener(FeedListener nativeExpressListener) {
        this.nativeExpressListener = nativeExpressListener;
    }
}
