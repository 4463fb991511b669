/*
 * Plain stand-in for the Pangle (穿山甲) SDK's ad manager: creates the loader for a context.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
