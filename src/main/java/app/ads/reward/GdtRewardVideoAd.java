/*
 * Wraps a GDT RewardVideoAD that starts loading as soon as this object is built, with this object
 * acting as its own SDK listener. The ad unit ID and context are read from the AdManager
 * singleton's config at construction. Load results go to the AdCallback passed in. Once onADLoad
 * marks the ad as loaded, show plays it a single time, and the later events go to the
 * RewardVideoCallback given to show.
 */
package app.ads.reward;

import app.ads.manager.AdCallback;
import app.ads.manager.AdConfig;
import app.ads.manager.AdManager;

import ad.vendor.AdPlatform;
import ad.vendor.AdType;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * 广点通激励视频广告实现
 */
public class GdtRewardVideoAd extends RewardVideoAdapter implements RewardVideoADListener {

    private RewardVideoAD rewardVideoAd;
    private RewardVideoCallback rewardListener;
    /**
     * True between onADLoad and the next show; it stops the ad from being shown before it loads,
     * or shown twice.
     */
    private boolean       adLoaded       = false;
    private AdCallback<RewardVideoAdapter> loadCallback;

    /**
     * 构造函数
     * @param callback 广告加载回调
     */
    public GdtRewardVideoAd(AdCallback<RewardVideoAdapter> callback) {
        this.loadCallback = callback;
        AdConfig config = AdManager.getInstance().getConfig();
        this.rewardVideoAd = new RewardVideoAD(config.getAppContext(),
                config.getAdIdFromType(AdPlatform.GDT.getSdkType(), AdType.REWARD_VIDEO_AD.getCode()), this);
        this.rewardVideoAd.loadAD();
    }

    @Override
    public void show(Activity activity, RewardVideoCallback rewardListener) {
        if (rewardListener == null) {
            // A null listener returns without showing the ad or reporting anything.
            return;
        }
        // Stored before the load check, so the error below and the later SDK events reach this
        // listener.
        this.rewardListener = rewardListener;

        if (rewardVideoAd != null && adLoaded) {
            rewardVideoAd.showAD();
            // Clears the flag, so a second show without a new load reports error 100 instead of
            // playing again.
            adLoaded = false;
        } else {
            rewardListener.onError(100, "guangdiantong load ad error");
        }
    }

    @Override
    public void onADClick() {
        // Copies the field to a local before the null check, as the other event methods do.
        RewardVideoCallback listener = rewardListener;
        if (listener == null) {
            return;
        }
        listener.onAdClick();
    }

    @Override
    public void onReward(Map<String, Object> map) {
        RewardVideoCallback listener = rewardListener;
        if (listener == null) {
            return;
        }
        // The reward map from the SDK is not passed on.
        listener.onReward();
    }

    @Override
    public void onADExpose() {
    }

    @Override
    public void onADClose() {
        RewardVideoCallback listener = rewardListener;
        if (listener == null) {
            return;
        }
        listener.onClose();
    }

    @Override
    public void onADLoad() {
        adLoaded = true;
        loadCallback.onSuccess(this);
    }

    @Override
    public void onError(AdError adError) {
        // Errors that arrive after the load, such as during playback, also go to the load callback
        // and not to the show listener.
        AdCallback<RewardVideoAdapter> listener = loadCallback;
        if (listener == null) {
            return;
        }
        if (listener != null) {
            listener.onFail(adError.getErrorCode(), adError.getErrorMsg());
        }
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onADShow() {
        RewardVideoCallback listener = rewardListener;
        if (listener == null) {
            return;
        }
        // The SDK's show event is reported as the start of the video.
        listener.onVideoStart();
    }

    @Override
    public void onVideoComplete() {
    }
}
