/*
 * Runs ToponExample on a plain Activity under a bare Application, so none of the game's own
 * startup runs. It checks that the example's events list contains every expected entry: the load,
 * show, click and close callbacks for banner, interstitial, rewarded video, splash and native ads,
 * plus the Mintegral native view being shown and placed on the splash view. Only presence is
 * checked, not order or count.
 */
package org.cocos2dx.javascript.topon;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Runs the README's example: each adapter loads and shows, and the Mintegral view reaches the splash view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToponExampleTest {
    @Test
    public void everyAdapterLoadsAndShows() {
        ToponExample example = new ToponExample(Robolectric.buildActivity(Activity.class).setup().get());
        example.run();
        // Drains the main looper, so callbacks that run() posted are recorded before the check.
        shadowOf(Looper.getMainLooper()).idle();
        for (String event : Arrays.asList("banner loaded", "banner onBannerAdShow", "banner onBannerAdClicked",
                "banner onBannerAdClose", "interstitial loaded", "interstitial onInterstitialAdShow",
                "interstitial onInterstitialAdClicked", "interstitial onInterstitialAdClose", "video loaded",
                "video onRewardedVideoAdPlayStart", "video onReward", "video onRewardedVideoAdPlayClicked",
                "video onRewardedVideoAdClosed", "splash loaded", "splash onSplashAdShow", "splash onSplashAdClicked",
                "splash onSplashAdDismiss", "native loaded", "native onAdVideoStart", "native onAdClicked",
                "mintegral onNativeViewShown [mintegral-1, 0]", "mintegral view on splash view: true")) {
            // The failure message includes the whole events list, so a missing entry can be
            // compared with what did arrive.
            assertTrue(event + " in " + example.events, example.events.contains(event));
        }
    }
}
