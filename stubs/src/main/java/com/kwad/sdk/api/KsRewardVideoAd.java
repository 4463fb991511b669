/*
 * Plain stand-in for the Kuaishou (快手) SDK's reward video: enabled until shown once; showing it
 * opens KsRewardVideoActivity, which plays it and reports through the interaction listener.
 */
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Intent;

public class KsRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int what, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int taskType);
    }

    final long posId;
    RewardAdInteractionListener listener;
    private boolean shown;

    KsRewardVideoAd(long posId) {
        this.posId = posId;
    }

    public boolean isAdEnable() {
        return !shown;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        KsRewardVideoActivity.playing = this;
        activity.startActivity(new Intent(activity, KsRewardVideoActivity.class));
    }
}
