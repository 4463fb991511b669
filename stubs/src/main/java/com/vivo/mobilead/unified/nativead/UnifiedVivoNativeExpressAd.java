/*
 * Plain stand-in for the vivo ad SDK, which cannot be had here: called members only.
 */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;

/** A native express ad: loaded, it hands a ready-made view to onAdReady. */
public class UnifiedVivoNativeExpressAd {
    private final Activity mActivity;
    private final AdParams mParams;
    private final UnifiedVivoNativeExpressAdListener mListener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        mActivity = activity;
        mParams = params;
        mListener = listener;
    }

    public void loadAd() {
        VivoAdManager.getInstance().load(mParams,
                () -> mListener.onAdReady(new VivoNativeExpressView(mActivity, mParams.getPositionId(), mListener)),
                mListener::onAdFailed);
    }
}
