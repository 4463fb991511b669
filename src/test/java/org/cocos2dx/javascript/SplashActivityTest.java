/*
 * Tests the consent dialog that SplashActivity shows at launch. Confirming starts AppActivity and
 * finishes the splash. Exiting finishes it with no next activity and no SDK state set. Opening a
 * link shows its text without closing the splash or the consent dialog. start() asserts the dialog
 * is up as soon as setup returns. tap() clicks a view in the latest dialog and then drains the
 * main looper, so posted work such as the next activity's start is done before the checks.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.melvilia.task.openapi.DyAdApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private SplashActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Every test reads the consent dialog through getLatestDialog, so it must be the last one
        // shown by setup.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return splash;
    }

    private static void tap(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agreeingGoesOnToTheGame() {
        SplashActivity splash = start();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        // The consent text must name the privacy policy by its bracketed title.
        assertTrue(content.getText().toString().contains("《隐私政策》"));
        tap(R.id.confirm);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        // Confirming both starts the game screen and finishes the splash, so back navigation
        // cannot return to the consent.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void exitEndsWithoutTheGame() {
        SplashActivity splash = start();
        tap(R.id.exit);
        // Exit starts nothing, so the next started intent is null.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        // no SDK started: the task SDK has no app id, the device-info SDK no payload
        assertEquals("", DyAdApi.getDyAdApi().appId);
        assertEquals("", ZenbeDexSdk.tdBlackBox);
    }

    @Test
    public void theLinksShowTheTexts() {
        SplashActivity splash = start();
        Dialog consent = ShadowDialog.getLatestDialog();
        // the links of the consent text answer "0" and "1"; clicking the spans is what LinkMovementMethod does
        TextView content = consent.findViewById(R.id.content);
        android.text.Spanned text = (android.text.Spanned) content.getText();
        // The consent text holds exactly two clickable spans. The second one is expected to open
        // the privacy_policy string as a plain dialog message.
        android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(content);
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.privacy_policy),
                ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
        // Reading a text leaves both the splash and the consent dialog in place, so the user can
        // still answer.
        assertFalse(splash.isFinishing());
        assertTrue(consent.isShowing());
    }
}
