package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import cn.zenbedex.android.payloadcore.crypto.AesCipher;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ZenbeDexSdkTest {

    @Test
    public void theStartLeavesTheEncryptedPayloadForTheGame() throws Exception {
        // the game's activity starts the SDK
        Robolectric.buildActivity(AppActivity.class).setup();
        String blackBox = Utility.getTDBlackBox();
        assertTrue(blackBox.matches("[0-9A-F]+"));
        byte[] key = MyApplication.myApp.getString(R.string.zenbedex_payload_key).getBytes(StandardCharsets.UTF_8);
        JSONObject payload = new JSONObject(new String(AesCipher.decrypt(blackBox.getBytes(StandardCharsets.UTF_8), key), StandardCharsets.UTF_8));
        assertTrue(payload.getString("deviceId").startsWith(MyApplication.myApp.getString(R.string.zenbedex_app_id)));
        assertEquals(Build.MODEL, payload.getString("model"));
        assertEquals(2, payload.getJSONArray("records").length());
    }
}
