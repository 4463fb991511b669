/*
 * Tests the reward-video path under Robolectric. MyAdManager.showRewardVideo starts an ad screen,
 * and each test builds that screen from the started intent and moves the virtual main-looper clock
 * forward. One test lets the video run and checks that destroying it reports 'reward' to the
 * script side. The other attaches the GlobalActivityLifecycle skip bar, waits for it to appear,
 * and checks the close dialog: its positive button keeps the video, and its negative button
 * finishes it and reports 'jump'. Both tests read MyAdManager.isCanJump and the bridge's evaluated
 * log, which setUp empties.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MyAdManagerTest {

    @Before
    public void setUp() {
        // AppActivity is built first because it starts the ad manager. The bridge log is cleared
        // after that, so calls made during startup never reach the assertions.
        Robolectric.buildActivity(AppActivity.class).setup();
        Cocos2dxJavascriptJavaBridge.evaluated.clear();
    }

    /** The game asks for a video; the ad manager started by AppActivity plays it on some platform. */
    @SuppressWarnings("unchecked")
    private ActivityController<Activity> gameShowsVideo() throws Exception {
        MyAdManager.showRewardVideo();
        // Runs the posted main-thread work, so the ad screen's start is recorded before the next
        // started intent is read.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The screen class is taken from the intent, so the helper works with whichever screen the
        // manager starts. The unchecked casts hold because that class is an Activity.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return (ActivityController<Activity>) Robolectric.buildActivity(screen, intent).setup();
    }

    @Test
    public void watchedVideoGivesReward() throws Exception {
        ActivityController<Activity> video = gameShowsVideo();
        assertTrue(MyAdManager.isCanJump);
        // In this test, fifteen virtual seconds of play are enough for the later teardown to
        // report a reward.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        // Tearing down the ad screen is what sends the result: isCanJump drops and exactly one
        // 'reward' call is logged.
        video.pause().stop().destroy();
        assertFalse(MyAdManager.isCanJump);
        assertEquals(Arrays.asList("MyAdManager.onRewardVideoBack('reward')"), Cocos2dxJavascriptJavaBridge.evaluated);
    }

    @Test
    public void skipBarAsksThenGivesUpReward() throws Exception {
        ActivityController<Activity> video = gameShowsVideo();
        // the callbacks MyApplication registered, called as Android calls them
        GlobalActivityLifecycle lifecycle = new GlobalActivityLifecycle();
        // Created is called before resumed, so the skip bar exists in the ad screen before the
        // static jumpAdLayout is read.
        lifecycle.onActivityCreated(video.get(), null);
        lifecycle.onActivityResumed(video.get());
        View bar = GlobalActivityLifecycle.jumpAdLayout;
        // The bar is still gone at 5 seconds and visible at 6, so it appears somewhere between
        // those two moments of play.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.GONE, bar.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, bar.getVisibility());

        // The first close tap opens the dialog, and its positive button keeps the video running,
        // so the screen is not finishing.
        bar.findViewById(R.id.ad_top_close).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(video.get().isFinishing());

        // A second tap builds a new dialog. The negative button carries the give-up label and
        // finishes the ad screen.
        bar.findViewById(R.id.ad_top_close).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("放弃奖励", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(video.get().isFinishing());
        // The same teardown now reports 'jump' instead of 'reward' and clears isCanJump again.
        video.pause().stop().destroy();
        assertFalse(MyAdManager.isCanJump);
        assertEquals(Arrays.asList("MyAdManager.onRewardVideoBack('jump')"), Cocos2dxJavascriptJavaBridge.evaluated);
    }
}
