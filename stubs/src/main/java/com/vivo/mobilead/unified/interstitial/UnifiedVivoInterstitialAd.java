/*
 * Plain stand-in for the vivo ad SDK, which cannot be had here: called members only.
 */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.view.ViewGroup;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAdView;

/** An interstitial: shown, its view covers the activity until it is closed. */
public class UnifiedVivoInterstitialAd {
    private final Activity mActivity;
    private final AdParams mParams;
    private final UnifiedVivoInterstitialAdListener mListener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        mActivity = activity;
        mParams = params;
        mListener = listener;
    }

    public void loadAd() {
        // The vivo SDK fetches the ad from its servers; this stub only asks VivoAdManager.load,
        // which answers on the main thread by whether the position id is empty.
        VivoAdManager.getInstance().load(mParams, mListener::onAdReady, mListener::onAdFailed);
    }

    public void showAd() {
        mActivity.addContentView(new StandInAdView(mActivity) {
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
        }, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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
