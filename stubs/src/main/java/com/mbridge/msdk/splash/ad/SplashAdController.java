/*
 * Plain stand-in for the Mintegral splash SDK, which cannot be had here: called members only
 * (SplashAdController$7 is the project's own, in src/main/java).
 */
package com.mbridge.msdk.splash.ad;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.splash.listener.SplashViewListener;
import com.mbridge.msdk.splash.view.MBSplashView;

/**
 * Drives one splash unit. A campaign's native view is built by loadNativeView and handed on through
 * the listener piece SplashAdController$7: ready for a campaign with an id, an error without one.
 * (No inner or anonymous classes here: their names would clash with SplashAdController$7.)
 */
public class SplashAdController {
    private final Context mContext;
    MBSplashView splashView;
    String unitId;
    private MBSplashLoadListener mLoadListener;

    public SplashAdController(Context context, String unitId) {
        mContext = context;
        this.unitId = unitId;
    }

    public void setSplashView(MBSplashView splashView) {
        this.splashView = splashView;
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        mLoadListener = listener;
    }

    public void loadNativeView(CampaignEx campaign, int index) {
        SplashViewListener listener = new SplashAdController$7(this, campaign, index);
        if (campaign == null || TextUtils.isEmpty(campaign.getId())) {
            listener.onError("campaign has no id");
            return;
        }
        TextView view = new TextView(mContext);
        view.setText(campaign.getAppName());
        listener.onNativeViewReady(view);
    }

    void showSplashNativeView(CampaignEx campaign, int index) {
        splashView.show();
        if (mLoadListener != null) {
            mLoadListener.onNativeViewShown(unitId, index);
        }
    }

    void handleLoadError(String message, String unitId, int index) {
        if (mLoadListener != null) {
            mLoadListener.onLoadFailed(unitId, message, index);
        }
    }
}
