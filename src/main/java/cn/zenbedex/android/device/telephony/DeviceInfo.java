package cn.zenbedex.android.device.telephony;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the device facts the providers and suppliers defer to. A fact that can't be read (no
 * permission, no service, no context) comes back null.
 */
@SuppressLint({"MissingPermission", "HardwareIds"})
final class DeviceInfo {

    private DeviceInfo() {
    }

    /**
     * The process's application, for the facts read without a context.
     */
    private static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }

    private static JSONObject json(Object... pairs) {
        JSONObject object = new JSONObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            try {
                object.put((String) pairs[i], pairs[i + 1]);
            } catch (JSONException ignored) {
            }
        }
        return object;
    }

    private static TelephonyManager telephony(Context context) {
        return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    // ids

    static Object getImei() {
        try {
            TelephonyManager manager = telephony(appContext());
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? manager.getImei() : manager.getDeviceId();
        } catch (Throwable e) {
            return null;
        }
    }

    static Object deviceId(Context context) {
        try {
            return telephony(context).getDeviceId();
        } catch (Throwable e) {
            return null;
        }
    }

    static Object getSettingsId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable e) {
            return null;
        }
    }

    static Object getAndroidId() {
        return getSettingsId(appContext());
    }

    static Object getSerial() {
        try {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
        } catch (Throwable e) {
            // Without READ_PHONE_STATE the serial reads as Build.SERIAL's "unknown".
            return Build.SERIAL;
        }
    }

    /**
     * The app's first install time.
     */
    static Long getTimeId(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? null : info.firstInstallTime;
    }

    // telephony

    static Object getTelephonyInfo(Context context, TelephonyManager manager) {
        if (manager == null) {
            manager = telephony(context);
        }
        if (manager == null) {
            return null;
        }
        return json("operator", manager.getNetworkOperator(), "operatorName", manager.getNetworkOperatorName(),
                "simOperator", manager.getSimOperator(), "simState", manager.getSimState(),
                "phoneType", manager.getPhoneType(), "country", manager.getNetworkCountryIso());
    }

    static Object collectTelephony(Context context, TelephonyManager manager) {
        return getTelephonyInfo(context, manager);
    }

    static Boolean isSupported() {
        Context context = appContext();
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    // network

    /**
     * "WIFI", "MOBILE" or another type name of the active network; "NONE" when nothing is connected.
     */
    static Object networkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return typeName(manager == null ? null : manager.getActiveNetworkInfo());
    }

    private static String typeName(NetworkInfo active) {
        if (active == null || !active.isConnected()) {
            return "NONE";
        }
        int type = active.getType();
        return type == ConnectivityManager.TYPE_WIFI ? "WIFI" : type == ConnectivityManager.TYPE_MOBILE ? "MOBILE" : active.getTypeName();
    }

    static String getMac(Context context, WifiManager wifiManager) {
        try {
            WifiInfo info = wifiManager.getConnectionInfo();
            return info == null ? null : info.getMacAddress();
        } catch (Throwable e) {
            return null;
        }
    }

    static Object collectNetwork(Context context, ConnectivityManager connectivityManager, WifiManager wifiManager) {
        WifiInfo wifi = null;
        try {
            wifi = wifiManager == null ? null : wifiManager.getConnectionInfo();
        } catch (Throwable ignored) {
        }
        return json("type", typeName(connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo()),
                "wifiEnabled", wifiManager != null && wifiManager.isWifiEnabled(),
                "ssid", wifi == null ? null : wifi.getSSID(), "bssid", wifi == null ? null : wifi.getBSSID(),
                "mac", getMac(context, wifiManager));
    }

    // app

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Throwable e) {
            return null;
        }
    }

    static Object getAppInfo(Context context) {
        PackageInfo info = packageInfo(context);
        if (info == null) {
            return null;
        }
        return json("package", info.packageName, "versionName", info.versionName,
                "versionCode", info.versionCode, "label", readFinalContextValue(context),
                "firstInstallTime", info.firstInstallTime, "lastUpdateTime", info.lastUpdateTime);
    }

    static Object packageInfo() {
        return getAppInfo(appContext());
    }

    /**
     * The app's label.
     */
    static Object readFinalContextValue(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return String.valueOf(context.getPackageManager().getApplicationLabel(info));
        } catch (Throwable e) {
            return null;
        }
    }

    static Object readContextValue(Context context) {
        return context == null ? null : context.getPackageName();
    }

    static Object getContextData(Context context) {
        return context == null ? null : context.getApplicationInfo().dataDir;
    }

    static Object storageInfo(Context context) {
        try {
            StatFs stat = new StatFs(context.getFilesDir().getAbsolutePath());
            return json("total", stat.getTotalBytes(), "available", stat.getAvailableBytes());
        } catch (Throwable e) {
            return null;
        }
    }

    // system

    static Object getSystemInfo(Context context) {
        return json("release", Build.VERSION.RELEASE, "sdk", Build.VERSION.SDK_INT,
                "language", getDefaultInfo(), "timezone", collectDefault(), "screen", getContextInfo(context));
    }

    static Object getContextInfo(Context context) {
        if (context == null) {
            return null;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return json("width", metrics.widthPixels, "height", metrics.heightPixels, "density", metrics.densityDpi);
    }

    static Object getDeviceInfo() {
        return json("brand", Build.BRAND, "model", Build.MODEL, "manufacturer", Build.MANUFACTURER,
                "device", Build.DEVICE, "product", Build.PRODUCT, "hardware", Build.HARDWARE);
    }

    static Object getDeviceInfo(Context context) {
        JSONObject info = (JSONObject) getDeviceInfo();
        try {
            info.put("androidId", getSettingsId(context)).put("name", readNamedValue(context));
        } catch (JSONException ignored) {
        }
        return info;
    }

    static Object collectBasic() {
        return json("brand", Build.BRAND, "model", Build.MODEL, "release", Build.VERSION.RELEASE, "sdk", Build.VERSION.SDK_INT);
    }

    static Object collect(Context context, ActivityManager activityManager) {
        if (activityManager == null) {
            return null;
        }
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memory);
        return json("totalMem", memory.totalMem, "availMem", memory.availMem, "lowMemory", memory.lowMemory);
    }

    static Object factoryInfo() {
        return Build.MANUFACTURER;
    }

    static Object getSecondaryInfo() {
        return new JSONArray(java.util.Arrays.asList(Build.SUPPORTED_ABIS));
    }

    static Object getStaticInfo() {
        return Build.FINGERPRINT;
    }

    static Object readStaticValue() {
        return Build.TIME;
    }

    static Object readHolderValue() {
        return Build.DISPLAY;
    }

    static Object readLazyValue() {
        return Build.BOOTLOADER;
    }

    static Object collectExtra() {
        return Build.HARDWARE;
    }

    static Object singletonInfo() {
        return System.getProperty("os.version");
    }

    static Object instanceInfo() {
        Runtime runtime = Runtime.getRuntime();
        return json("processors", runtime.availableProcessors(), "maxMemory", runtime.maxMemory());
    }

    /**
     * The security patch level, read through reflection.
     */
    static Object collectReflective() throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        return Class.forName("android.os.Build$VERSION").getField("SECURITY_PATCH").get(null);
    }

    /**
     * The device's name from the settings, else its model.
     */
    static Object readNamedValue(Context context) {
        String name = null;
        try {
            name = Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
        } catch (Throwable ignored) {
        }
        return name == null || name.isEmpty() ? Build.MODEL : name;
    }

    static Object readSecureContextValue(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        } catch (Throwable e) {
            return null;
        }
    }

    // misc

    static Object getDefaultInfo() {
        return Locale.getDefault().toLanguageTag();
    }

    static Object collectDefault() {
        return TimeZone.getDefault().getID();
    }

    static Object readDefaultValue() {
        return System.getProperty("http.agent");
    }

    static Object readFreshValue() {
        return System.currentTimeMillis();
    }

    static Object emptyInfo() {
        return new JSONObject();
    }

    static Object collectMisc() {
        return json("uptime", SystemClock.elapsedRealtime(), "time", System.currentTimeMillis(),
                "timezone", collectDefault(), "language", getDefaultInfo(), "agent", readDefaultValue());
    }
}
