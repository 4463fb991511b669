/*
 * Plain stand-in for the Mintegral splash SDK, which cannot be had here: called members only
 * (SplashAdController$7 is the project's own, in src/main/java).
 */
package com.mbridge.msdk.out;

/** The app's ear for a splash unit: its native view shown, or its load failed. */
public interface MBSplashLoadListener {
    void onNativeViewShown(String unitId, int index);

    void onLoadFailed(String unitId, String message, int index);
}
