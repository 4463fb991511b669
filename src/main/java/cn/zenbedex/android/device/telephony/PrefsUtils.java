package cn.zenbedex.android.device.telephony;

import android.content.Context;

/**
 * The stored id's preference calls, on PreferenceUtil's store, until the SDK's common.util.PrefsUtils
 * (issue 9) is there.
 */
final class PrefsUtils {

    private PrefsUtils() {
    }

    static void put(Context context, String key, String value) {
        PreferenceUtil.putString(context, key, value);
    }

    static Object get(Context context, String key, Object defaultValue) {
        return PreferenceUtil.getValue(context, key, defaultValue);
    }
}
