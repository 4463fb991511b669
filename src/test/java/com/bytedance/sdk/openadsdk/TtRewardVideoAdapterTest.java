/*
 * Shows a TtRewardVideoAdapter with a callback that only logs rewards, then drives onRewardVerify
 * through the listener the adapter left on the ad. onReward must fire only when the verify flag is
 * true and the error code is 0.
 */
package com.bytedance.sdk.openadsdk;

import static org.junit.Assert.assertEquals;

import app.ads.reward.RewardVideoCallback;
import app.ads.reward.TtRewardVideoAdapter;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** In the stand-in's package, so the test can give the adapter the verify answers the platform may send. */
@RunWith(RobolectricTestRunner.class)
public class TtRewardVideoAdapterTest {

    @Test
    public void onlyAVerifiedRewardWithoutErrorIsGranted() {
        List<String> log = new ArrayList<>();
        TTRewardVideoAd ad = new TTRewardVideoAd("102");
        // show needs a live Activity, which Robolectric builds and takes through setup; every
        // callback except onReward is ignored.
        new TtRewardVideoAdapter(ad).show(Robolectric.buildActivity(Activity.class).setup().get(), new RewardVideoCallback() {
            @Override public void onAdClick() { }
            @Override public void onVideoStart() { }
            @Override public void onClose() { }
            @Override public void onReward() { log.add("reward"); }
            @Override public void onAppInstalled(String packageName) { }
            @Override public void onError(int code, String message) { }
        });
        // The first call has the flag false with code 0, and the second has the flag true with a
        // nonzero code and a message; neither may grant.
        ad.listener.onRewardVerify(false, 1, "reward", 0, "");
        ad.listener.onRewardVerify(true, 1, "reward", 20001, "not verified");
        assertEquals(0, log.size());
        // Flag true and code 0 is the one case that reaches onReward, making the log size 1.
        ad.listener.onRewardVerify(true, 1, "reward", 0, "");
        assertEquals(1, log.size());
    }
}
