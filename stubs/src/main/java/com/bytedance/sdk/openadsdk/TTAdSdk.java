/*
 * Plain stand-in for the Pangle (穿山甲) SDK entry: init succeeds when the config has an app id and
 * fails with code 4000 when it has none; the ad manager hands out TTAdNative loaders.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public class TTAdSdk {

    private static boolean initSuccess;
    private static final TTAdManager adManager = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        initSuccess = config != null && !TextUtils.isEmpty(config.getAppId());
        if (callback == null) {
            return;
        }
        if (initSuccess) {
            callback.success();
        } else {
            callback.fail(4000, "app id is empty");
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
