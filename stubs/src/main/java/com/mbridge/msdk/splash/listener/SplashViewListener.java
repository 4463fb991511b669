/*
 * Plain stand-in for the Mintegral splash SDK, which cannot be had here: called members only
 * (SplashAdController$7 is the project's own, in src/main/java).
 */
package com.mbridge.msdk.splash.listener;

import android.view.View;

/** Hears whether a campaign's native splash view could be built. */
public interface SplashViewListener {
    void onNativeViewReady(View view);

    void onError(String message);
}
