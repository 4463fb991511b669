/*
 * Plain stand-in for the vivo ad SDK, which cannot be had here: called members only.
 */
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.view.ViewGroup;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.StandInAdView;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * The view of a native express ad. The stand-in has no video to play: once shown, its video
 * starts and ends at once.
 */
public class VivoNativeExpressView extends StandInAdView {
    private final String mPositionId;
    private final UnifiedVivoNativeExpressAdListener mListener;
    private MediaListener mMediaListener;

    VivoNativeExpressView(Context context, String positionId, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        mPositionId = positionId;
        mListener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        mMediaListener = mediaListener;
    }

    @Override
    protected void onShown() {
        mListener.onAdShow(this);
        if (mMediaListener != null) {
            mMediaListener.onVideoStart();
            mMediaListener.onVideoCompletion();
        }
    }

    @Override
    protected void onClicked() {
        mListener.onAdClick(this);
    }

    @Override
    protected void onClosed() {
        mListener.onAdClose(this);
    }

    public void destroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public int getPrice() {
        return VivoAdManager.getInstance().getPrice(mPositionId);
    }

    public void sendWinNotification(int price) {
        VivoAdManager.getInstance().notice(mPositionId, "win " + price);
    }

    public void sendLossNotification(int reason, int winPrice) {
        VivoAdManager.getInstance().notice(mPositionId, "loss " + reason + " " + winPrice);
    }
}
