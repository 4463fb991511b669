package cn.zenbedex.android.common.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "ZenbeDex";

    // developer traces
    public static void dev(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
