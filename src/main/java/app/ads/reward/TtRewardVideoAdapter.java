/*
 * Adapts an already loaded TTRewardVideoAd to RewardVideoAdapter. show registers an interaction
 * listener that forwards click, show, close, verified reward and video errors to the
 * RewardVideoCallback. It also registers a download listener that reports only app installs. Both
 * listeners are registered before showRewardVideoAd starts playback in the given activity. Each
 * call to show replaces the listeners of the previous call.
 */
package app.ads.reward;

import app.ads.manager.AdLog;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 头条的激励视频广告实现
 */
public class TtRewardVideoAdapter extends RewardVideoAdapter {

    private TTRewardVideoAd ttRewardVideoAd;

    /**
     * 构造函数
     * @param ttRewardVideoAd 今日头条的激励视频广告实例
     */
    public TtRewardVideoAdapter(TTRewardVideoAd ttRewardVideoAd) {
        this.ttRewardVideoAd=ttRewardVideoAd;
    }

    @Override
    public void show(Activity activity, final RewardVideoCallback callback) {
        // With no callback, no listener is registered and the ad is not shown.
        if (callback == null) {
            return;
        }

        //监听激励视频添加监听器
        ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdVideoBarClick() {
                // A click on the video's bar is the event reported as an ad click.
                callback.onAdClick();
            }

            @Override
            public void onAdShow() {
                callback.onVideoStart();
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onAdClose() {
                callback.onClose();
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,
                                       int errorCode, String errorMsg) {
                // The reward is granted only when the platform verified it without an error.
                if (rewardVerify && errorCode == 0) {
                    callback.onReward();
                }
            }

            // Rewards are granted only through onRewardVerify, so this arrival event is ignored
            // and one reward yields one onReward.
            @Override
            public void onRewardArrived(boolean isSuccess, int rewardType, Bundle extraInfo) {

            }

            // A skip is not reported to the callback.
            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onVideoError() {
                // Video errors carry no SDK code, so -1 is used.
                callback.onError(-1, "tt reward video [onVideoError]");
            }

        });

        //监听激励视频下载
        ttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {
                AdLog.debug("TTRewardVideo", "showRewardVideo, onInstalled %s, %s", fileName, appName);
                // The app name, not the file name, is passed as the callback's package name
                // argument.
                callback.onAppInstalled(appName);
            }
        });

        //显示广告
        ttRewardVideoAd.showRewardVideoAd(activity);
    }
}
