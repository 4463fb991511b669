/*
 * Plain stand-in for the Pangle (穿山甲) SDK's reward video: showing it opens TTRewardVideoActivity,
 * which plays it and reports through the interaction listener.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isSuccess, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    final String codeId;
    RewardAdInteractionListener listener;

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is ignored here because this stub shows no app download ads, while the Pangle
     * SDK reports download progress to it.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity) {
        TTRewardVideoActivity.playing = this;
        activity.startActivity(new Intent(activity, TTRewardVideoActivity.class));
    }
}
