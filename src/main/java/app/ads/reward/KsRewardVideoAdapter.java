/*
 * Adapts an already loaded KsRewardVideoAd to RewardVideoAdapter. show first checks that the ad
 * can still be shown. It then registers a listener that forwards click, close, play start, play
 * error and verified reward to the caller's RewardVideoCallback, and starts playback. Each forward
 * is skipped when the callback is null, but the ad still plays.
 */
package app.ads.reward;

import android.app.Activity;

import com.kwad.sdk.api.KsRewardVideoAd;

/**
 * 快手厂商的激励视频广告实现
 */
public class KsRewardVideoAdapter extends RewardVideoAdapter {

    private KsRewardVideoAd ksRewardVideoAd;

    /**
     * 构造函数
     * @param ksRewardVideoAd 快手的激励视频广告实例
     */
    public KsRewardVideoAdapter(KsRewardVideoAd ksRewardVideoAd) {
        this.ksRewardVideoAd = ksRewardVideoAd;
    }

    @Override
    public void show(Activity activity, final RewardVideoCallback callback) {
        // A null ad, or one that is no longer enabled, is reported as error -1 and nothing is
        // shown.
        if (ksRewardVideoAd == null || !ksRewardVideoAd.isAdEnable()) {
            if (callback != null) {
                callback.onError(-1, "暂无可用激励视频广告，请等待缓存加载或者重新刷新");
            }
            return;
        }

        // Set on every show, replacing any listener from an earlier call.
        ksRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (callback != null) {
                    callback.onAdClick();
                }
            }

            @Override
            public void onPageDismiss() {
                if (callback != null) {
                    callback.onClose();
                }
            }

            @Override
            public void onVideoPlayError(int what, int extra) {
                if (callback != null) {
                    // The player's what code becomes the error code and extra goes into the
                    // message; what 3 with extra 7 gives onError(3, "msg extra code:7").
                    callback.onError(what, "msg extra code:" + extra);
                }
            }

            @Override
            public void onVideoPlayEnd() {
            }

            @Override
            public void onVideoPlayStart() {
                if (callback != null) {
                    callback.onVideoStart();
                }
            }

            @Override
            public void onVideoSkipToEnd(long playDuration) {
            }

            @Override
            public void onRewardVerify() {
                // The reward is granted once the platform verifies the reward condition, also when
                // the video is then skipped to its end; the play end alone does not grant it.
                if (callback != null) {
                    callback.onReward();
                }
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
            }

            @Override
            public void onExtraRewardVerify(int taskType) {
            }
        });
        // Plays in the given activity, passing null for the second argument.
        ksRewardVideoAd.showRewardVideoAd(activity, null);
    }
}
