package cn.zenbedex.android.device.telephony;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The device id's preferences, until the SDK's common.util.PreferenceUtil (issue 9) is there to
 * point DeviceIdManager at.
 */
final class PreferenceUtil {
    private static final String NAME = "zenbedex_device";

    private PreferenceUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    /**
     * Reads the value as the default's type: a Long default reads a long, any other a string.
     */
    static Object getValue(Context context, String key, Object defaultValue) {
        if (defaultValue instanceof Long) {
            return prefs(context).getLong(key, (Long) defaultValue);
        }
        return prefs(context).getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
