/*
 * Drives Utility's static calls from one test, because they act through the context of the first
 * AppActivity built in the process. Each call is checked where it lands: device facts, the script
 * bridge log, UMeng events, toast, clipboard, shared preferences, the update and rating dialogs,
 * the customer-service web page and the ongoing notification. The dialog steps drain the main
 * looper before looking up views. Then they tap a button and read the data of the intent it
 * started.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Utility keeps the context of the first game activity, as in the app's one process: one test here.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    @Test
    public void theGamesCallsReachTheirTargets() {
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Stores a known Android ID before getAndroidId reads it back.
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");

        // facts
        assertEquals("org.cocos2dx.javascript", Utility.getPackageName());
        assertEquals("a1b2c3", Utility.getAndroidId());
        assertEquals(ChannelSDK.channel, Utility.getChannel());
        assertEquals("1.0", Utility.getVersionName());

        // the bridge: the log is quoted for JS
        Utility.setLoginfo("it's\n");
        // The apostrophe and newline are escaped, so the text fits in a single-quoted script
        // string: it's plus a newline becomes it\'s\n.
        assertEquals("Utility.setLog('it\\'s\\n')", last(Cocos2dxJavascriptJavaBridge.evaluated));

        // events (UMeng started by the game's activity), toasts, clipboard, local data
        Utility.sendEventInfo("level_up", "{\"level\":3}");
        // Each event is recorded as a name and a map. The JSON text {"level":3} arrives parsed, so
        // level holds the Integer 3.
        Object[] event = MobclickAgent.events.get(MobclickAgent.events.size() - 1);
        assertEquals("level_up", event[0]);
        assertEquals(3, ((Map<?, ?>) event[1]).get("level"));
        Utility.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        Utility.copyToClipboard("code-42");
        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("code-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Utility.setOpenAdState(true);
        // The open-ad flag is kept under OPENSCREENAD in the private local_data preferences.
        assertTrue(game.getSharedPreferences("local_data", Context.MODE_PRIVATE).getBoolean("OPENSCREENAD", false));

        // the update dialog opens its url
        Utility.showUpdateDialog("https://example.com/app.apk", "修复了一些问题");
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertEquals("修复了一些问题", message.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        // The update dialog's confirm button starts a view intent whose data is exactly the url
        // given.
        assertEquals("https://example.com/app.apk", shadowOf(game).getNextStartedActivity().getDataString());

        // the evaluate dialog opens the store page
        Utility.showHaoPingDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv1).performClick();
        // The first rating icon opens the market page for this package name.
        assertEquals("market://details?id=org.cocos2dx.javascript", shadowOf(game).getNextStartedActivity().getDataString());

        // the customer-service page gets its url and params
        Utility.openKefu("客服", "https://support.example.com/", "openid=7");
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(game).getNextStartedActivity();
        assertEquals(TuXiaoChaoFeedbackActivity.class.getName(), page.getComponent().getClassName());
        // The page is built from the started intent, so its title and url come only through the
        // intent. The WebView is the first child of the content view.
        TuXiaoChaoFeedbackActivity feedback = Robolectric.buildActivity(TuXiaoChaoFeedbackActivity.class, page).setup().get();
        assertEquals("客服", feedback.getActionBar().getTitle().toString());
        android.view.ViewGroup content = feedback.findViewById(android.R.id.content);
        assertEquals("https://support.example.com/?openid=7", shadowOf((android.webkit.WebView) content.getChildAt(0)).getLastLoadedUrl());

        // the ongoing notification
        Utility.showChangZhuNoti();
        NotificationManager manager = (NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // Only checks the ongoing flag on the first posted notification.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    /**
     * Throws on an empty list; every caller here reads the log after a call that appends to it.
     */
    private static String last(java.util.List<String> list) {
        return list.get(list.size() - 1);
    }
}
