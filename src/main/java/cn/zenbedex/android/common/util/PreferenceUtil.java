package cn.zenbedex.android.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own preferences: typed values by key.
 */
public final class PreferenceUtil {
    private static final String NAME = "zenbedex_device";

    private PreferenceUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    /**
     * Reads the value as the default's type: a Long default reads a long, any other a string.
     */
    public static Object getValue(Context context, String key, Object defaultValue) {
        if (defaultValue instanceof Long) {
            return prefs(context).getLong(key, (Long) defaultValue);
        }
        return prefs(context).getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
