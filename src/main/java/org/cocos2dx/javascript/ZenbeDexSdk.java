package org.cocos2dx.javascript;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import cn.zenbedex.android.common.AppContext;
import cn.zenbedex.android.config.ConfigCollector;
import cn.zenbedex.android.device.telephony.DeviceIdManager;
import cn.zenbedex.android.payloadcore.crypto.AesCipher;
import cn.zenbedex.android.payloadcore.report.PayloadBuilder;
import cn.zenbedex.android.result.ConfigResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Observable;
import java.util.Observer;

/**
 * Starts the device-info SDK and keeps the encrypted payload of this device's facts for the game
 * (Utility.getTDBlackBox).
 */
public class ZenbeDexSdk {

    public static String tdBlackBox = "";

    /**
     * Started by MyApplication: the SDK's context, the device id and the config, then the payload
     * built from the device's facts, encrypted with the app's payload key.
     */
    public static void init(final Context context) {
        AppContext.init(context);
        DeviceIdManager.getInstance().init(context, context.getString(R.string.zenbedex_app_id));
        build(context, ConfigCollector.collectLocal());
        // the remote config, when it comes, rebuilds the payload under its tag
        ConfigCollector.collect(context.getString(R.string.zenbedex_app_id), new Observer() {
            @Override
            public void update(Observable observable, Object result) {
                build(context, (ConfigResult) result);
            }
        });
    }

    private static void build(Context context, ConfigResult config) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        PayloadBuilder builder = new PayloadBuilder();
        builder.addRecord(0, Build.VERSION.SDK_INT, metrics.widthPixels, metrics.heightPixels);
        builder.addRecord(3, metrics.densityDpi, Runtime.getRuntime().availableProcessors());
        try {
            JSONObject payload = new JSONObject();
            payload.put("deviceId", DeviceIdManager.getInstance().getDeviceId());
            payload.put("config", config.getTag());
            payload.put("androidId", Util.getAndroidID(context));
            payload.put("brand", Build.BRAND);
            payload.put("model", Build.MODEL);
            payload.put("records", new JSONArray(builder.getRecordsJson()));
            byte[] key = context.getString(R.string.zenbedex_payload_key).getBytes(StandardCharsets.UTF_8);
            byte[] encrypted = AesCipher.encrypt(payload.toString().getBytes(StandardCharsets.UTF_8), key);
            tdBlackBox = encrypted == null ? "" : new String(encrypted, StandardCharsets.UTF_8);
        } catch (JSONException e) {
            Log.e("==ZenbeDexSdk", "payload: " + e);
        }
    }
}
