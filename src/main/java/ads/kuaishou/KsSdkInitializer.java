/*
 * Sets up the KsAdSDK with the app id and name taken from AdConfig, with notifications shown and
 * debug mode off; it keeps no state of its own.
 */
package ads.kuaishou;

import app.ads.manager.AdConfig;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

/**
 * 初始化快手的sdk
 */
public class KsSdkInitializer {
    public static void initSdk(Context context, AdConfig config) {
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(config.getAppId4KS())
                .appName(config.getAppName())
                .showNotification(true)
                .debug(false)
                .build());
    }
}
