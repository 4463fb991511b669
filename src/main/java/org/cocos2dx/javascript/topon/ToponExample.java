/*
 * Each vivo adapter is loaded with extras from extras() and a listener from loaded(). The show
 * step runs only inside that listener's onAdCacheLoaded. Every ad is shown with a proxy listener
 * from events(), which prints each callback. Inline ads go into a new row from slot(), while
 * full-screen ads are found as the last child of the content view. Every printed line is also
 * appended to events, so a caller can read the whole sequence after the looper has run. The
 * Mintegral part runs synchronously at the end of run().
 */
package org.cocos2dx.javascript.topon;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.anythink.banner.unitgroup.api.CustomBannerEventListener;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeEventListener;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.splash.ad.SplashAdController;
import com.mbridge.msdk.splash.view.MBSplashView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The README's example: TopOn's part and no more. It loads each vivo adapter as the TopOn mediation
 * does, shows what loaded in the activity, taps each ad and closes it, and prints every event that
 * comes back; then it hands one Mintegral native splash view through SplashAdController$7. Loads
 * answer on the main thread: call run there and let its looper go on.
 */
public class ToponExample {
    /**
     * Each line print() writes, in the order it happened. Callbacks, load results and the final
     * Mintegral check all end up here.
     */
    public final List<String> events = new ArrayList<>();
    private final Activity mActivity;
    private final LinearLayout mRoot;

    public ToponExample(Activity activity) {
        mActivity = activity;
        mRoot = new LinearLayout(activity);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        // Replaces the activity's content with one vertical column, so each ad's row stacks below
        // the previous one.
        activity.setContentView(mRoot);
    }

    public void run() {
        VivoBannerAdapter banner = new VivoBannerAdapter();
        // The show lambda runs only after a successful load. A load error prints one line, and
        // that ad is neither shown nor tapped.
        banner.internalLoad(mActivity, extras("banner-1"), null, loaded("banner", ads -> {
            // A banner hands back its view instead of placing it, so the example adds it to a new
            // row itself.
            View view = banner.internalShow(events("banner", CustomBannerEventListener.class));
            slot().addView(view);
            tapAndClose(view);
        }));
        VivoInterstitialAdapter interstitial = new VivoInterstitialAdapter();
        interstitial.internalLoad(mActivity, extras("interstitial-1"), null, loaded("interstitial", ads -> {
            // Interstitial and video draw over the activity, so the view to tap is taken from the
            // top of the content view.
            interstitial.internalShow(mActivity, events("interstitial", CustomInterstitialEventListener.class));
            tapAndClose(lastShown());
        }));
        VivoRewardedVideoAdapter video = new VivoRewardedVideoAdapter();
        video.internalLoad(mActivity, extras("video-1"), null, loaded("video", ads -> {
            video.internalShow(mActivity, events("video", CustomRewardedVideoEventListener.class));
            tapAndClose(lastShown());
        }));
        VivoSplashAdapter splash = new VivoSplashAdapter();
        splash.internalLoad(mActivity, extras("splash-1"), null, loaded("splash", ads -> {
            ViewGroup slot = slot();
            // The splash adapter places its view into the slot it is given, which is why the ad is
            // read back as the slot's first child.
            splash.internalShow(mActivity, slot, events("splash", CustomSplashEventListener.class));
            tapAndClose(slot.getChildAt(0));
        }));
        Map<String, Object> nativeExtras = extras("native-1");
        // Width and height go into the extras as strings, alongside appid and unitid.
        nativeExtras.put("width", "375");
        nativeExtras.put("height", "292");
        new VivoNativeAdapter().internalLoad(mActivity, nativeExtras, null, loaded("native", ads -> {
            // Only the first ad delivered is used. The event listener is set before prepare, so
            // events that follow prepare reach it.
            CustomNativeAd ad = (CustomNativeAd) ads[0];
            ad.setNativeEventListener(events("native", CustomNativeEventListener.class));
            ViewGroup slot = slot();
            ad.prepare(slot, new ATNativePrepareInfo());
            View view = ad.getAdMediaView();
            slot.addView(view);
            tapAndClose(view);
        }));

        // Mintegral: one campaign's native splash view, handed on by SplashAdController$7.
        MBSplashView splashView = new MBSplashView(mActivity);
        slot().addView(splashView);
        SplashAdController controller = new SplashAdController(mActivity, "mintegral-1");
        controller.setSplashView(splashView);
        // The proxy prints every MBSplashLoadListener callback under the name "mintegral".
        controller.setSplashLoadListener(events("mintegral", MBSplashLoadListener.class));
        CampaignEx campaign = new CampaignEx();
        campaign.setId("campaign-1");
        campaign.setAppName("Example");
        controller.loadNativeView(campaign, 0);
        // Checked as soon as loadNativeView returns, so this reports only what that call attached
        // before it returned.
        print("mintegral view on splash view: " + (splashView.getSplashNativeView() != null));
    }

    private Map<String, Object> extras(String unitId) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("appid", "example-app");
        extras.put("unitid", unitId);
        return extras;
    }

    /**
     * Both outcomes print a line tagged with the ad's name, and only a cache load goes on to show.
     */
    private ATCustomLoadListener loaded(String name, Consumer<BaseAd[]> show) {
        return new ATCustomLoadListener() {
            @Override
            public void onAdCacheLoaded(BaseAd... ads) {
                print(name + " loaded");
                show.accept(ads);
            }

            @Override
            public void onAdLoadError(String errorCode, String errorMsg) {
                print(name + " load error " + errorCode + " " + errorMsg);
            }
        };
    }

    /** A listener of the given type that prints each event it hears, with its arguments. */
    private <T> T events(String name, Class<T> type) {
        // Every method of the interface is routed to this handler, and each call returns null.
        // That fits void callbacks, but a method with a primitive return type would fail when null
        // is unboxed.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            print(name + " " + method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
            return null;
        }));
    }

    private ViewGroup slot() {
        // Each call appends a fresh row at the bottom of mRoot, so ads never share a container.
        LinearLayout slot = new LinearLayout(mActivity);
        mRoot.addView(slot);
        return slot;
    }

    /** The full-screen ad last put over the activity. */
    private View lastShown() {
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        // The last child of android.R.id.content is the view added most recently over the
        // activity's own layout.
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** Taps the ad, then its close button (the stand-in ad view's first child). */
    private void tapAndClose(View adView) {
        // The tap goes first so the click event is printed before the close. The cast requires the
        // ad view to be a ViewGroup.
        adView.performClick();
        ((ViewGroup) adView).getChildAt(0).performClick();
    }

    private void print(String event) {
        // Prints to stdout and also records the line, so it can be checked after run.
        System.out.println(event);
        events.add(event);
    }
}
