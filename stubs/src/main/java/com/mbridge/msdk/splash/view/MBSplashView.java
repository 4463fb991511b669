/*
 * Plain stand-in for the Mintegral splash SDK, which cannot be had here: called members only
 * (SplashAdController$7 is the project's own, in src/main/java).
 */
package com.mbridge.msdk.splash.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** The view the app puts on screen for a splash unit; it shows the native view set on it. */
public class MBSplashView extends FrameLayout {
    private boolean mDynamicView;
    private View mSplashNativeView;

    public MBSplashView(Context context) {
        super(context);
    }

    public boolean isDynamicView() {
        return mDynamicView;
    }

    public void setDynamicView(boolean dynamicView) {
        mDynamicView = dynamicView;
    }

    public View getSplashNativeView() {
        return mSplashNativeView;
    }

    public void setSplashNativeView(View view) {
        mSplashNativeView = view;
    }

    public void show() {
        removeAllViews();
        if (mSplashNativeView != null) {
            addView(mSplashNativeView);
        }
    }
}
