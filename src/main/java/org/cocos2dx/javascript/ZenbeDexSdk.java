package org.cocos2dx.javascript;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import cn.zenbedex.android.common.AppContext;
import cn.zenbedex.android.common.TaskExecutor;
import cn.zenbedex.android.config.ConfigCollector;
import cn.zenbedex.android.device.telephony.DeviceIdManager;
import cn.zenbedex.android.device.telephony.TelephonyCollector;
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
    // CollectTask holds the config observer only weakly
    private static Observer configObserver;
    private static ConfigResult config;
    private static JSONObject device = new JSONObject();

    /**
     * Started by AppActivity: the SDK's context, the device id and the config, then the payload
     * built from the device's facts, encrypted with the app's payload key.
     */
    public static void init(final Context context) {
        final String appId = context.getString(R.string.zenbedex_app_id);
        AppContext.init(context);
        DeviceIdManager.getInstance().init(context, appId);
        build(context, ConfigCollector.collectLocal());
        // the phone's ids, telephony and network, collected off the main thread, rebuild the payload
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    device = TelephonyCollector.collect(context, appId);
                    build(context, config);
                } catch (JSONException e) {
                    Log.e("==ZenbeDexSdk", "device: " + e);
                }
            }
        });
        // the remote config, when it comes, rebuilds the payload under its tag; a failed fetch
        // (an empty config) leaves the payload made from the stored config
        configObserver = new Observer() {
            @Override
            public void update(Observable observable, Object result) {
                if (((ConfigResult) result).getIds().size() > 0) {
                    build(context, (ConfigResult) result);
                }
            }
        };
        ConfigCollector.collect(appId, configObserver);
    }

    private static void build(Context context, ConfigResult config) {
        ZenbeDexSdk.config = config;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        PayloadBuilder builder = new PayloadBuilder();
        builder.addRecord(0, Build.VERSION.SDK_INT, metrics.widthPixels, metrics.heightPixels);
        builder.addRecord(3, metrics.densityDpi, Runtime.getRuntime().availableProcessors());
        try {
            JSONObject payload = new JSONObject();
            payload.put("deviceId", DeviceIdManager.getInstance().getDeviceId());
            payload.put("config", config.getTag());
            payload.put("device", device);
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
