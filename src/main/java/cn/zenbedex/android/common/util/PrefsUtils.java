package cn.zenbedex.android.common.util;

import android.content.Context;

/**
 * String values of the SDK kept in preferences.
 */
public final class PrefsUtils {

    private PrefsUtils() {
    }

    public static void put(Context context, String key, String value) {
        PreferenceUtil.putString(context, key, value);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return PreferenceUtil.getValue(context, key, defaultValue);
    }
}
