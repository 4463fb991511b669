/*
 * Plain stand-in for the vivo ad SDK, which cannot be had here: called members only.
 */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAdView;

/** A splash: loaded, it hands its view to onAdReady; its close button skips it. */
public class UnifiedVivoSplashAd {
    private final Activity mActivity;
    private final AdParams mParams;
    private final UnifiedVivoSplashAdListener mListener;
    private StandInAdView mView;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        mActivity = activity;
        mParams = params;
        mListener = listener;
    }

    public void loadAd() {
        // The vivo SDK fetches the splash from its servers; this stub only asks
        // VivoAdManager.load, which answers on the main thread by whether the position id is
        // empty.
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
                    mListener.onAdSkip();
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

    public int getPrice() {
        return VivoAdManager.getInstance().getPrice(mParams.getPositionId());
    }

    public void sendWinNotification(int price) {
        VivoAdManager.getInstance().notice(mParams.getPositionId(), "win " + price);
    }

    public void sendLossNotification(int reason, int winPrice) {
        VivoAdManager.getInstance().notice(mParams.getPositionId(), "loss " + reason + " " + winPrice);
    }
}
