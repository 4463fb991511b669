/*
 * Lets the owner of a native express ad hear whether its load succeeded or failed.
 */
package org.cocos2dx.javascript.topon;

import com.vivo.mobilead.unified.base.VivoAdError;

interface NativeAdCallback {
    void onAdReady();

    void onAdFailed(VivoAdError adError);
}
