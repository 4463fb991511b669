/*
 * Plain stand-in for the vivo ad SDK, which cannot be had here: called members only.
 */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAdView;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * A rewarded video: shown, its view covers the activity until it is closed. The stand-in has no
 * video to play: once shown, the video starts and ends at once and the reward is granted.
 */
public class UnifiedVivoRewardVideoAd {
    private final AdParams mParams;
    private final UnifiedVivoRewardVideoAdListener mListener;
    private MediaListener mMediaListener;

    public UnifiedVivoRewardVideoAd(Context context, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        mParams = params;
        mListener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        mMediaListener = mediaListener;
    }

    public void loadAd() {
        VivoAdManager.getInstance().load(mParams, mListener::onAdReady, mListener::onAdFailed);
    }

    public void showAd(Activity activity) {
        activity.addContentView(new StandInAdView(activity) {
            @Override
            protected void onShown() {
                mListener.onAdShow();
                if (mMediaListener != null) {
                    mMediaListener.onVideoStart();
                    mMediaListener.onVideoCompletion();
                }
                mListener.onRewardVerify();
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
