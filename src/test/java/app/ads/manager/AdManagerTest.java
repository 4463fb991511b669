/*
 * Robolectric tests that drive the AdManager singleton through its reward video, feed, banner and
 * interstitial calls. Each test first calls init with a Config listing the platforms it wants, and
 * an Events object records what the listeners hear. After each load, the main looper is idled so
 * callbacks can run. Started video activities are taken from the application's started-activity
 * queue and built with their intents. Because the manager is shared, every test calls init again
 * before use, and setUp drains the queue of activities left by earlier tests.
 */
package app.ads.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ad.vendor.AdPlatform;
import ad.vendor.AdType;
import ad.vendor.banner.BannerListener;
import ad.vendor.feed.FeedListener;
import ad.vendor.interstitial.InterstitialListener;
import app.ads.reward.RewardVideoCallback;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.kwad.sdk.api.KsRewardVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /** The listed platforms for every type; ad id "1<sdkType><adType>" unless set empty; rates as set, else -1. */
    static class Config extends AdConfig {
        /**
         * Both collections are keyed as sdkType * 10 + adType code. With sdkType 2 and code 3, the
         * key is 23 and the ad id is "123".
         */
        final Map<Integer, Integer> rates = new HashMap<>();
        final List<Integer> noId = new ArrayList<>();

        Config(AdPlatform... platforms) {
            List<AdPlatform> list = Arrays.asList(platforms);
            // The same platform list is given to all four ad types, so with no platforms every
            // type has none.
            configSupportAdPlatforms4RewardVideo(list);
            configSupportAdPlatforms4NativeExpress(list);
            configSupportAdPlatforms4Banner(list);
            configSupportAdPlatforms4InteractionExpressAd(list);
        }

        @Override public String getAppId4KS() { return "ks"; }
        @Override public String getAppId4GDT() { return "gdt"; }
        @Override public String getAppName() { return "test"; }
        @Override public Context getAppContext() { return RuntimeEnvironment.getApplication(); }
        @Override public String getAdIdFromType(int platform, int adType) {
            // An id is "" only for keys added to noId. The test at 716 uses this to force a
            // fallback.
            return noId.contains(platform * 10 + adType) ? "" : "1" + platform + adType;
        }
        @Override public int getRate(int platform, int adType) {
            // Keys not set in rates return -1.
            return rates.getOrDefault(platform * 10 + adType, -1);
        }
        @Override public TTAdConfig getTTAdConfig() { return new TTAdConfig.Builder().appId("tt").build(); }
    }

    /** Records what each listener hears. */
    static class Events implements RewardVideoCallback, FeedListener, BannerListener, InterstitialListener {
        final List<String> log = new ArrayList<>();
        View view;

        /**
         * Pairs of callbacks from different listeners log the same word, so each ad type can be
         * checked against one short sequence.
         */
        @Override public void onAdClick() { log.add("click"); }
        @Override public void onClick() { log.add("click"); }
        @Override public void onVideoStart() { log.add("start"); }
        @Override public void onShow() { log.add("show"); }
        @Override public void onExpose() { log.add("show"); }
        @Override public void onClose() { log.add("close"); }
        @Override public void onReward() { log.add("reward"); }
        @Override public void onAppInstalled(String packageName) { log.add("installed"); }
        @Override public void onError(int code, String message) { log.add("error"); }
        /**
         * Keeps the delivered feed view so the test can attach it and click it.
         */
        @Override public void onLoad(View feedView) { view = feedView; log.add("load"); }
        @Override public void onRenderFail(View feedView, int code, String message) { log.add("renderFail"); }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A single shared instance, which is why each test re-inits it with its own Config.
     */
    private final AdManager manager = AdManager.getInstance();
    private Activity game;
    private Events events;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so it can host dialogs and
        // content views.
        game = Robolectric.buildActivity(Activity.class).setup().get();
        events = new Events();
        // Empties the started-activity queue, so startedVideo only sees activities started by the
        // current test.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what earlier loads started
        }
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    @SuppressWarnings("unchecked")
    private ActivityController<Activity> startedVideo() throws Exception {
        // Builds whichever activity the manager started, using that activity's own intent. If
        // nothing was started, the intent is null and the call throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return (ActivityController<Activity>) Robolectric.buildActivity(screen, intent).setup();
    }

    @Test
    public void rewardVideoPlaysOnEachPlatform() throws Exception {
        for (AdPlatform platform : AdPlatform.values()) {
            manager.init(app, new Config(platform));
            events.log.clear();
            assertEquals(platform, manager.loadAndShowRewardVideo(game, events));
            idle();
            ActivityController<Activity> video = startedVideo();
            ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
            video.pause().stop().destroy();
            assertEquals(platform.name(), Arrays.asList("start", "reward", "close"), events.log);
        }
    }

    @Test
    public void kuaishouRewardVerifiedBeforeASkipIsGranted() throws Exception {
        manager.init(app, new Config(AdPlatform.KS));
        manager.loadAndShowRewardVideo(game, events);
        idle();
        ActivityController<Activity> video = startedVideo();
        // Advancing exactly REWARD_MILLIS, rather than a full play, shows that the reward arrives
        // once that much time has passed.
        ShadowLooper.idleMainLooper(KsRewardVideoActivity.REWARD_MILLIS, TimeUnit.MILLISECONDS);
        video.pause().stop().destroy();
        assertEquals(Arrays.asList("start", "reward", "close"), events.log);
    }

    @Test
    public void platformWithoutLoaderFallsBackOrReportsError() throws Exception {
        Config config = new Config(AdPlatform.GDT) {
            @Override public String getAppId4GDT() { return null; }
        };
        manager.init(app, config);
        // With GDT's app id null, the call still returns GDT, but the video that starts is
        // Pangle's. The other three ad types report an error each instead of falling back.
        assertEquals(AdPlatform.GDT, manager.loadAndShowRewardVideo(game, events));
        idle();
        assertEquals("TTRewardVideoActivity", startedVideo().get().getClass().getSimpleName());
        events.log.clear();
        manager.loadNativeExpress(new AdRequest(AdType.INFO_DRAW_AD), game, events);
        manager.loadBanner(game, new FrameLayout(game), events);
        manager.loadInteractionExpress(game, events);
        assertEquals(Arrays.asList("error", "error", "error"), events.log);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "xxhdpi")
    public void pangleBannerAndInterstitialFitTheScreen() {
        manager.init(app, new Config(AdPlatform.TT));
        int screen = ScreenUtils.getScreenWidth(app);
        FrameLayout container = new FrameLayout(game);
        game.addContentView(container, new FrameLayout.LayoutParams(-1, -2));
        manager.loadBanner(game, container, events);
        idle();
        assertEquals(screen, container.getChildAt(0).getLayoutParams().width);
        manager.loadInteractionExpress(game, events);
        idle();
        View ad = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(screen * 0.8, ad.getLayoutParams().width, 1);
    }

    @Test
    public void failedRewardVideoFallsBackToBasePlatformOnce() throws Exception {
        Config config = new Config(AdPlatform.GDT);
        // Removing GDT's reward id makes the load fall back to Pangle, while the returned platform
        // is still GDT and only "start" has been logged.
        config.noId.add(AdPlatform.GDT.getSdkType() * 10 + AdType.REWARD_VIDEO_AD.getCode());
        manager.init(app, config);
        assertEquals(AdPlatform.GDT, manager.loadAndShowRewardVideo(game, events));
        idle();
        assertEquals("TTRewardVideoActivity", startedVideo().get().getClass().getSimpleName());
        assertEquals(Arrays.asList("start"), events.log);

        // With Pangle's id also removed there is nothing left to fall back to. A single error is
        // reported and no activity starts, so a failed fallback is not retried.
        config.noId.add(AdPlatform.TT.getSdkType() * 10 + AdType.REWARD_VIDEO_AD.getCode());
        manager.init(app, config);
        events.log.clear();
        manager.loadAndShowRewardVideo(game, events);
        idle();
        assertEquals(Arrays.asList("error"), events.log);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void noPlatformShowsToast() {
        manager.init(app, new Config());
        // With no platforms configured, the call returns null and shows a toast, and the listener
        // hears nothing.
        assertNull(manager.loadAndShowRewardVideo(game, events));
        idle();
        assertEquals("无可用的广告平台，请重启游戏再试！", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(events.log.isEmpty());
    }

    @Test
    public void feedViewDeliveredWithItsEventsAndClose() {
        for (AdPlatform platform : AdPlatform.values()) {
            manager.init(app, new Config(platform));
            events = new Events();
            manager.loadNativeExpress(new AdRequest(AdType.INFO_DRAW_AD), game, events);
            idle();
            game.addContentView(events.view, new FrameLayout.LayoutParams(300, 200));
            events.view.performClick();
            assertEquals(platform.name(), Arrays.asList("load", "show", "click"), events.log);
            if (platform != AdPlatform.GDT) {
                // the close of the Pangle and Kuaishou feeds reaches the listener as an error
                ((ViewGroup) events.view).getChildAt(0).performClick();
                assertEquals(platform.name(), Arrays.asList("load", "show", "click", "error"), events.log);
            }
        }
    }

    @Test
    public void bannerAddedToContainerAndClosed() {
        // Only Pangle and GDT are checked here. Each run adds a new container, so the child count
        // covers that platform's banner alone.
        for (AdPlatform platform : Arrays.asList(AdPlatform.TT, AdPlatform.GDT)) {
            manager.init(app, new Config(platform));
            events.log.clear();
            FrameLayout container = new FrameLayout(game);
            game.addContentView(container, new FrameLayout.LayoutParams(-1, -2));
            manager.loadBanner(game, container, events);
            idle();
            assertEquals(platform.name(), 1, container.getChildCount());
            assertEquals(platform.name(), Arrays.asList("show"), events.log);
            if (platform == AdPlatform.TT) {
                // the Pangle banner's close takes it out of its container
                ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
                assertEquals(0, container.getChildCount());
            }
        }
    }

    @Test
    public void interstitialShownWithEventsOrFailureReported() {
        // For each platform, the dialog is clicked and then dismissed, which must give show, click
        // and close.
        for (AdPlatform platform : AdPlatform.values()) {
            manager.init(app, new Config(platform));
            events.log.clear();
            manager.loadInteractionExpress(game, events);
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(platform.name(), dialog.isShowing());
            ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
            dialog.dismiss();
            idle();
            assertEquals(platform.name(), Arrays.asList("show", "click", "close"), events.log);
        }
        Config config = new Config(AdPlatform.GDT);
        config.noId.add(AdPlatform.GDT.getSdkType() * 10 + AdType.INSERT_SCREEN_AD.getCode());
        manager.init(app, config);
        events.log.clear();
        manager.loadInteractionExpress(game, events);
        // Asserted without idling, so the missing interstitial id must be reported synchronously.
        assertEquals(Arrays.asList("error"), events.log);
    }

    @Test
    public void platformPickedByRateAndZeroDisables() {
        // Rates 0, 20 and 80 over 200 calls expect about 40 GDT and 160 KS picks, and the
        // thresholds 10 and 120 leave room for chance. A rate of 0 must mean TT is never picked,
        // and only the returned platform is counted because the looper is never idled.
        Config config = new Config(AdPlatform.TT, AdPlatform.GDT, AdPlatform.KS);
        int reward = AdType.REWARD_VIDEO_AD.getCode();
        config.rates.put(AdPlatform.TT.getSdkType() * 10 + reward, 0);
        config.rates.put(AdPlatform.GDT.getSdkType() * 10 + reward, 20);
        config.rates.put(AdPlatform.KS.getSdkType() * 10 + reward, 80);
        manager.init(app, config);
        Map<AdPlatform, Integer> picks = new HashMap<>();
        for (int i = 0; i < 200; i++) {
            picks.merge(manager.loadAndShowRewardVideo(game, events), 1, Integer::sum);
        }
        assertNull(picks.get(AdPlatform.TT));
        assertTrue(picks.toString(), picks.get(AdPlatform.GDT) > 10 && picks.get(AdPlatform.KS) > 120);
    }
}
