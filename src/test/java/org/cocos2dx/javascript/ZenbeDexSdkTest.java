/*
 * Tests the device-info SDK that AppActivity starts. Its result, Utility.getTDBlackBox, is
 * uppercase hex text that payload() decrypts with the app's payload key and parses as JSON. The
 * tests check the payload's device fields, that a stored config tag survives a failed fetch, that
 * a queued config fetch still completes after a garbage collection, and that telephony and build
 * values reach the payload. The SDK works on TaskExecutor, which runs one task at a time, so
 * drain() waits until all earlier work is done. The config tests point Constants.CONFIG_URL at a
 * local ConfigServer.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import cn.zenbedex.android.common.Constants;
import cn.zenbedex.android.common.TaskExecutor;
import cn.zenbedex.android.payloadcore.crypto.AesCipher;
import cn.zenbedex.server.ConfigServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ZenbeDexSdkTest {

    @Test
    public void theStartLeavesTheEncryptedPayloadForTheGame() throws Exception {
        // the game's activity starts the SDK
        Robolectric.buildActivity(AppActivity.class).setup();
        String blackBox = Utility.getTDBlackBox();
        // The payload is uppercase hex digits only, with no separators or prefix.
        assertTrue(blackBox.matches("[0-9A-F]+"));
        JSONObject payload = payload();
        // The device id begins with the app id resource.
        assertTrue(payload.getString("deviceId").startsWith(MyApplication.myApp.getString(R.string.zenbedex_app_id)));
        assertEquals(Build.MODEL, payload.getString("model"));
        // One start leaves exactly two records.
        assertEquals(2, payload.getJSONArray("records").length());
    }

    @Test
    public void aFailedFetchKeepsTheStoredConfigTag() throws Exception {
        ConfigServer server = new ConfigServer(new File("stubs/data/zenbedex-config.json"), 0);
        Constants.CONFIG_URL = server.url();
        ZenbeDexSdk.init(MyApplication.myApp);
        // The drain lets the first fetch store config-v1 before the server goes down.
        drain();
        server.stop();
        // a later start with the server down
        ZenbeDexSdk.init(MyApplication.myApp);
        drain();
        assertEquals("config-v1", payload().getString("config"));
    }

    @Test
    public void theConfigObserverOutlivesACollection() throws Exception {
        ConfigServer server = new ConfigServer(new File("stubs/data/zenbedex-config.json"), 0);
        Constants.CONFIG_URL = server.url();
        try {
            // The gate task holds the single executor thread, so the fetch that init queues cannot
            // run yet.
            CountDownLatch gate = new CountDownLatch(1);
            TaskExecutor.execute(() -> {
                try {
                    gate.await();
                } catch (InterruptedException ignored) {
                }
            });
            ZenbeDexSdk.init(MyApplication.myApp);
            // the fetch is queued behind the gate while the garbage is collected
            WeakReference<Object> probe = new WeakReference<>(new Object());
            // Loops until a fresh, unreferenced object is cleared, which shows at least one
            // collection ran while the fetch was waiting.
            while (probe.get() != null) {
                System.gc();
            }
            // Opening the gate lets the queued fetch run, and drain waits until it has finished.
            gate.countDown();
            drain();
            assertEquals("config-v1", payload().getString("config"));
        } finally {
            // The server is stopped in finally, so a failed assertion still shuts it down.
            server.stop();
        }
    }

    @Test
    public void theBlackBoxCarriesWhatThePhoneReports() throws Exception {
        TelephonyManager telephony = (TelephonyManager) MyApplication.myApp.getSystemService(Context.TELEPHONY_SERVICE);
        // The shadow values are set before init, so the collection reads them.
        shadowOf(telephony).setImei("861234567890123");
        shadowOf(telephony).setNetworkOperator("46000");
        ShadowBuild.setSerial("SN0042");
        ZenbeDexSdk.init(MyApplication.myApp);
        drain();
        JSONObject device = payload().getJSONObject("device");
        assertEquals("861234567890123", device.getJSONObject("ids").getString("imei"));
        assertEquals("SN0042", device.getJSONObject("ids").getString("serial"));
        assertEquals("46000", device.getJSONObject("telephony").getString("operator"));
        assertEquals("MOBILE", device.getJSONObject("network").getString("type"));
    }

    private static JSONObject payload() throws Exception {
        // The key is the UTF-8 bytes of the payload key string resource.
        byte[] key = MyApplication.myApp.getString(R.string.zenbedex_payload_key).getBytes(StandardCharsets.UTF_8);
        // decrypt receives the bytes of the hex text as they are, not decoded hex bytes.
        return new JSONObject(new String(AesCipher.decrypt(Utility.getTDBlackBox().getBytes(StandardCharsets.UTF_8), key), StandardCharsets.UTF_8));
    }

    /** Waits for the SDK's queued work: its executor runs one task at a time. */
    private static void drain() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // Because tasks run one at a time, this countdown runs only after every earlier task. A
        // wait longer than 30 seconds fails the assertion.
        TaskExecutor.execute(done::countDown);
        assertTrue(done.await(30, TimeUnit.SECONDS));
    }
}
