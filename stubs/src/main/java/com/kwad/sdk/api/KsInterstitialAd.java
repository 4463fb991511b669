/*
 * Plain stand-in for the Kuaishou (快手) SDK's interstitial: showInterstitialAd opens the ad in a
 * dialog (show and play start, a click when tapped, page dismiss and close when dismissed).
 */
package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

public class KsInterstitialAd {

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();

        void onSkippedAd();

        void onVideoPlayEnd();
    }

    private final long posId;
    private AdInteractionListener listener;

    KsInterstitialAd(long posId) {
        this.posId = posId;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        TextView ad = new TextView(activity);
        ad.setText("广告 " + posId);
        ad.setOnClickListener(v -> listener.onAdClicked());
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(ad);
        dialog.setOnShowListener(d -> {
            listener.onAdShow();
            listener.onVideoPlayStart();
        });
        dialog.setOnDismissListener(d -> {
            listener.onPageDismiss();
            listener.onAdClosed();
        });
        dialog.show();
    }
}
