/*
 * Prints what happens instead of asserting it. It shows each visible text of the consent dialog,
 * whether the device payload exists before any answer, and the splash state after the chosen tap.
 * When a next screen was started, it also shows what AppActivity set up and the calls it sent to
 * the script side. The tapped button comes from the "choice" system property, which defaults to
 * agree.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start under Robolectric (README: mvn -q test -Dtest=Start [-Dchoice=agree|exit]): launches
 * MyApplication and the launcher activity as Android would and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        System.out.println("== application: " + MyApplication.myApp.getClass().getName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        System.out.println("== " + splash.getClass().getSimpleName() + " shows:");
        print(consent.getWindow().getDecorView(), "  ");
        // A non-empty tdBlackBox means the device-info SDK has already run, which before consent
        // is expected to print false.
        System.out.println("== SDKs started before the answer: " + !ZenbeDexSdk.tdBlackBox.isEmpty());
        String choice = System.getProperty("choice", "agree");
        // Any value other than "exit" taps confirm, including misspelled ones.
        consent.findViewById("exit".equals(choice) ? R.id.exit : R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== tapped " + choice + "; splash finishing: " + splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        // After exit, no activity was started, so the walk ends at the splash.
        if (next == null) {
            return;
        }
        // The game screen is built from the splash's own intent, so it sees the extras Android
        // would pass.
        Activity game = Robolectric.buildActivity(AppActivity.class, next).setup().get();
        System.out.println("== " + game.getClass().getSimpleName() + " started; WeChat registered: " + (WXManager.api != null)
                + "; location: " + Utility.getLocationInfo() + "; OAID: '" + Utility.getOAID() + "'"
                + "; device payload: " + !Utility.getTDBlackBox().isEmpty() + "; version: " + Utility.getVersionName());
        System.out.println("== the game was told: " + Cocos2dxJavascriptJavaBridge.evaluated);
    }

    /**
     * Walks the view tree depth-first and prints each visible TextView with non-empty text;
     * buttons are included because they are TextViews. A view that is not VISIBLE hides its whole
     * subtree. The indent is passed down unchanged, so the output is flat.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
