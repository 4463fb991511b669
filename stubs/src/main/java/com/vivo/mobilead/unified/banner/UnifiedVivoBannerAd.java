/*
 * Plain stand-in for the vivo ad SDK, which cannot be had here: called members only.
 */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAdView;

/** A banner: loaded, it hands its view to onAdReady; the app places the view. */
public class UnifiedVivoBannerAd {
    private final Activity mActivity;
    private final AdParams mParams;
    private final UnifiedVivoBannerAdListener mListener;
    private StandInAdView mView;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        mActivity = activity;
        mParams = params;
        mListener = listener;
    }

    public void loadAd() {
        // The vivo SDK fetches the ad from its servers; this stub only asks VivoAdManager.load,
        // which answers by whether the position id is empty.
        VivoAdManager.getInstance().load(mParams, () -> {
            mView = new StandInAdView(mActivity) {
                @Override
                protected void onShown() {
                    mListener.onAdShow();
                }

                @Override
                protected void onClicked() {
                    mListener.onAdClick();
                }

                @Override
                protected void onClosed() {
                    mListener.onAdClose();
                }
            };
            mListener.onAdReady(mView);
        }, mListener::onAdFailed);
    }

    public void destroy() {
        if (mView != null && mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }
}
