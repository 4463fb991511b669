/*
 * Runs MelviliaManager with a started AppActivity against a local TaskServer, capturing each
 * script sent to the game through Cocos2dxJavascriptJavaBridge.evaluated. The tests cover SDK
 * start (OAID, channel, the xUtils app), getTaskList answers for a list, an empty answer and an
 * unknown type, and the jump methods. Those jumps open either the ad-list panel or a detail page.
 * setUp writes the server preference before the activity is built, so the SDK it starts uses this
 * server.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melvilia.task.openapi.DyAdApi;
import com.melvilia.task.pro.dialog.FloatPanelDialog;
import com.melvilia.task.server.TaskServer;

import idservice.partner.aidl.PartnerIdService;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONArray;
import org.json.JSONTokener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.x;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MelviliaManagerTest {

    /**
     * The bridge's list is static and shared by all tests, so setUp clears it.
     */
    private final List<String> evaluated = Cocos2dxJavascriptJavaBridge.evaluated;
    private TaskServer server;
    private AppActivity game;

    @Before
    public void setUp() throws Exception {
        server = new TaskServer(new File("stubs/data/task-server.json"), 0);
        RuntimeEnvironment.getApplication().getSharedPreferences("dy_task_sdk", 0).edit()
                .putString("server", server.url()).commit();
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Cleared after the activity is set up, so scripts its startup produced do not count.
        evaluated.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theAppStartsTheSdk() {
        assertEquals(Constants.MelviliaAppId, DyAdApi.getDyAdApi().appId);
        // The bind answer is registered before init so the OAID lookup reaches this service; the
        // looper idle then delivers the connection.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(null, new PartnerIdService("oaid-7"));
        MelviliaManager.getInstance().init(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        // The OAID lands in a static field of the manager.
        assertEquals("oaid-7", MelviliaManager.oaidStr);
        assertEquals(ChannelSDK.channel, DyAdApi.getDyAdApi().channel);
        assertSame(RuntimeEnvironment.getApplication(), x.app());
    }

    @Test
    public void taskListAnswersTheGame() throws Exception {
        // The answer arrives asynchronously, so await pumps the main looper until one script is
        // recorded.
        MelviliaManager.getTaskList("game", 1, 2, "home");
        await(() -> evaluated.size() == 1);
        String js = evaluated.get(0);
        assertTrue(js, js.startsWith("MelviliaManager.onTaskListBack(\"") && js.endsWith("\")"));
        // The argument is a quoted JSON string holding the array text: for onTaskListBack("[...]")
        // the substring between the parentheses is the quoted literal, nextValue unquotes it, and
        // JSONArray parses the result.
        JSONArray tasks = new JSONArray((String) new JSONTokener(js.substring(js.indexOf("(") + 1, js.length() - 1)).nextValue());
        assertEquals(2, tasks.length());
        assertEquals("王者跑酷", tasks.getJSONObject(1).getString("title"));
        assertEquals(1002, tasks.getJSONObject(1).getInt("advert_id"));
        String icon = tasks.getJSONObject(1).getString("product_icon");
        assertTrue(icon.startsWith(server.url()));
        // The icon URL must point at the local server and serve data that ImageIO can decode as an
        // image.
        assertNotNull(javax.imageio.ImageIO.read(new java.net.URL(icon)));

        // With 3 in place of 1, the game gets onTaskListBack('') with an empty single-quoted
        // string instead of a list.
        MelviliaManager.getTaskList("game", 3, 2, "home");
        await(() -> evaluated.size() == 2);
        assertEquals("MelviliaManager.onTaskListBack('')", evaluated.get(1));

        // An unknown type sends no script; the error shows as a toast joining the server's code
        // and message, and evaluated stays at 2.
        MelviliaManager.getTaskList("nope", 1, 2, "home");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("40001未知的任务类型", ShadowToast.getTextOfLatestToast());
        assertEquals(2, evaluated.size());
    }

    @Test
    public void jumpsOpenTheirPages() {
        MelviliaManager.jumpAdList("user7");
        FloatPanelDialog panel = (FloatPanelDialog) ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        // jumpAdList passes its user argument as the uuid query parameter of the panel's page.
        assertTrue(shadowOf(panel.webView).getLastLoadedUrl().contains("&uuid=user7&"));

        MelviliaManager.jumpAdDetail("1002", "user8");
        // jumpAdDetail starts an activity rather than a dialog; its URL carries the app id, the
        // user as uuid, and advert_id last.
        String url = shadowOf(game).getNextStartedActivity().getDataString();
        assertTrue(url, url.startsWith(server.url() + "h5/detail?app_id=" + Constants.MelviliaAppId + "&"));
        assertTrue(url, url.contains("&uuid=user8&") && url.endsWith("&advert_id=1002"));
    }

    /**
     * Same loop as the panel test: a 10-second deadline, the main looper idled each pass, then a
     * 20 ms sleep.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
