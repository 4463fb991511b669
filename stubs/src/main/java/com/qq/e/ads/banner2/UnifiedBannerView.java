/*
 * Plain stand-in for the GDT (广点通) SDK's banner view: loadAD fills it with an ad view on a
 * non-empty position id (exposure when shown, a click when tapped) or reports onNoAD on an empty one.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {

    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (TextUtils.isEmpty(posId)) {
            listener.onNoAD(new AdError(AdError.NO_POS_ID, "pos id is empty"));
            return;
        }
        TextView ad = new TextView(getContext());
        ad.setText("广告 " + posId);
        removeAllViews();
        addView(ad);
        setOnClickListener(v -> listener.onADClicked());
        listener.onADReceive();
        if (isAttachedToWindow()) {
            listener.onADExposure();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0) {
            listener.onADExposure();
        }
    }
}
