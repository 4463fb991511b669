package cn.zenbedex.android.common.util;

import android.content.Context;

/**
 * The SDK's stored config keys (bk, ik, ck, vk); values are strings.
 */
public class SpUtil {
    private static final String NAME = "zenbedex_config";

    public static void put(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, (String) defaultValue);
    }
}
