/*
 * Plain stand-in for the TopOn (AnyThink) mediation SDK, which cannot be had here: called members only.
 */
package com.anythink.nativead.unitgroup.api;

import android.view.View;

import com.anythink.core.api.BaseAd;
import com.anythink.nativead.api.ATNativePrepareInfo;

/** A loaded native ad: the mediation prepares it, places its media view and hears its events. */
public abstract class CustomNativeAd extends BaseAd {
    private CustomNativeEventListener mEventListener;

    public void setNativeEventListener(CustomNativeEventListener listener) {
        mEventListener = listener;
    }

    public void prepare(View view, ATNativePrepareInfo prepareInfo) {
    }

    public View getAdMediaView(Object... objects) {
        return null;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public void destroy() {
    }

    public final void notifyAdClicked() {
        if (mEventListener != null) {
            mEventListener.onAdClicked();
        }
    }

    public final void notifyAdVideoStart() {
        if (mEventListener != null) {
            mEventListener.onAdVideoStart();
        }
    }

    public final void notifyAdVideoEnd() {
        if (mEventListener != null) {
            mEventListener.onAdVideoEnd();
        }
    }
}
