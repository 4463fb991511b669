/*
 * Plain stand-in for the GDT (广点通) SDK's interstitial: loadAD answers with receive and render
 * (an image ad, so no video is cached) on a non-empty position id or onNoAD on an empty one; show
 * opens the ad in a dialog
 * (opened and exposure, a click when tapped, closed when dismissed). One load shows once.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {

    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean valid;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (TextUtils.isEmpty(posId)) {
            listener.onNoAD(new AdError(AdError.NO_POS_ID, "pos id is empty"));
            return;
        }
        valid = true;
        listener.onADReceive();
        listener.onRenderSuccess();
    }

    public boolean isValid() {
        return valid;
    }

    public void show() {
        valid = false;
        TextView ad = new TextView(activity);
        ad.setText("广告 " + posId);
        ad.setOnClickListener(v -> listener.onADClicked());
        dialog = new Dialog(activity);
        dialog.setContentView(ad);
        dialog.setOnShowListener(d -> {
            listener.onADOpened();
            listener.onADExposure();
        });
        dialog.setOnDismissListener(d -> listener.onADClosed());
        dialog.show();
    }

    public void destroy() {
        valid = false;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
