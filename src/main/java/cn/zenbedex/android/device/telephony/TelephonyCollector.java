package cn.zenbedex.android.device.telephony;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The three steps of a TelephonyTask: the ids, the telephony state and the network state. Each
 * step puts its result in the param's extra and keeps it under the task's key and its type.
 */
public final class TelephonyCollector {

    static final Map<String, Map<Integer, String>> results = new ConcurrentHashMap<>();
    private static final String[] TAGS = {"", "ids", "telephony", "network"};

    private TelephonyCollector() {
    }

    /**
     * Runs a TelephonyTask for the key and hands back its steps, each under its tag.
     */
    public static JSONObject collect(Context context, String key) throws JSONException {
        new TelephonyTask(context, key).run();
        JSONObject steps = new JSONObject();
        Map<Integer, String> kept = results.remove(key);
        // a failed first step keeps nothing
        if (kept != null) {
            for (Map.Entry<Integer, String> step : kept.entrySet()) {
                steps.put(TAGS[step.getKey()], new JSONObject(step.getValue()));
            }
        }
        return steps;
    }

    static CollectParam createParam(int type, String key) {
        return new CollectParam(type, key, null, TAGS[type]);
    }

    static void collectIds(Context context, CollectParam param) throws Exception {
        JSONObject ids = new JSONObject()
                .put("imei", ImeiSource.getInstance().resolve())
                .put("androidId", SettingsIdSource.create(context).resolve())
                .put("serial", SerialIdSource.getInstance().resolve())
                .put("installTime", TimeIdSource.create(context).resolve());
        keep(param, ids);
    }

    static void collectTelephony(Context context, CollectParam param) throws Exception {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        keep(param, TelephonyResolver.create(context, manager).resolve());
    }

    static void collectNetwork(Context context, CollectParam param) throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        keep(param, NetworkInfoSupplier.create(context, connectivity, wifi).get());
    }

    private static void keep(CollectParam param, Object result) {
        param.extra = result == null ? null : result.toString();
        Map<Integer, String> steps = results.get(param.getKey());
        if (steps == null) {
            steps = new ConcurrentHashMap<>();
            results.put(param.getKey(), steps);
        }
        if (param.extra != null) {
            steps.put(param.getType(), param.extra);
        }
    }
}
