/*
 * Plain stand-in for the UMeng SDK's start (an outside service, not served here): init keeps the
 * app key it was given, so that MobclickAgent, like the SDK, keeps events only after an init with a
 * key.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey = "";

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey == null ? "" : appKey;
    }

    /** Whether an init with a non-empty app key has run. */
    public static boolean isInit() {
        return !appKey.isEmpty();
    }
}
