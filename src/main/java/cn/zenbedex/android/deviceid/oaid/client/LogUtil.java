package cn.zenbedex.android.deviceid.oaid.client;

import android.util.Log;

/**
 * The collectors' debug log, until the SDK's common.util.LogUtil (issue 9) is there.
 */
final class LogUtil {

    private LogUtil() {
    }

    static void dev(String message) {
        Log.d("LogUtil", message);
    }
}
