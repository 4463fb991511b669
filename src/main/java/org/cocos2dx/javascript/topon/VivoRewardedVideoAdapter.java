/*
 * Adapts vivo's rewarded video ad to AnyThink's custom reward video adapter. loadCustomNetworkAd
 * reads the unit id from server extras and initialises the vivo SDK through VivoInitManager. On
 * success it builds and loads a new ad with fixed back-URL parameters. The ad listener turns vivo
 * load, reward, close and click events into the base class's load and impression listener calls,
 * and it reports a bid result once the ad is ready. The media listener does the same for play
 * start, end and errors. isAdReady needs both the ready flag and a live ad object, and destory
 * clears both.
 */
package org.cocos2dx.javascript.topon;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.MediationInitCallback;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import java.util.Map;

public class VivoRewardedVideoAdapter extends CustomRewardVideoAdapter {
    String unitid;
    /**
     * Fixed rival price used by handlerBidding.
     */
    int otherAdPrice = 100;
    private AdParams adParams;
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    private final static String TAG = "==VivoVideoAdapter";
    /**
     * Set true only in onAdReady and false only in destory.
     */
    boolean isAdReady = false;

    /**
     * A load failure reaches mLoadListener with the numeric code turned into a string; a ready ad
     * sets the flag, signals that the cache is loaded, then bids.
     */
    private UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdFailed(VivoAdError error) {
            Log.d(TAG, "onAdFailed: " + error.toString());
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("" + error.getCode(), error.getMsg());
            }
        }

        @Override
        public void onAdReady() {
            Log.d(TAG, "onAdReady");
            isAdReady = true;
            if (mLoadListener != null) {
                mLoadListener.onAdCacheLoaded();
            }
            handlerBidding();
        }

        // Reward verification reaches the impression listener as onReward, separate from the close
        // event.
        @Override
        public void onRewardVerify() {
            Log.d(TAG, "onRewardVerify");
            if (mImpressionListener != null) {
                mImpressionListener.onReward();
            }
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdClosed();
            }
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayClicked();
            }
        }
    };
    /**
     * Same bidding rule as the native express ad: a price of 150 sends a win of 101, 100 sends
     * 100, and 80 or a negative error code sends a loss with 100.
     */
    private void handlerBidding() {
        if (vivoRewardVideoAd != null) {
            int price = vivoRewardVideoAd.getPrice();
            switch (price) {
                case -1:
                    Log.e(TAG, "handlerBidding: 广告未响应");
                    break;
                case -2:
                    Log.e(TAG, "handlerBidding: 非Bidding广告位");
                    break;
                case -3:
                    Log.e(TAG, "handlerBidding: 未知异常导致无法获取广告出价");
                    break;
                default:
                    //成功，price为广告出价
                    break;
            }
            Log.d(TAG, "vivo ad price: " + price);

            if (vivoRewardVideoAd.getPrice() >= otherAdPrice) {
                //vivo出价不低于对方出价时上报胜出，胜出价不超过vivo出价
                int win = otherAdPrice + 1;
                if (win > vivoRewardVideoAd.getPrice()) {
                    win = vivoRewardVideoAd.getPrice();
                }
                vivoRewardVideoAd.sendWinNotification(win);
            } else {
                //否则上报竞价失败及对方出价
                vivoRewardVideoAd.sendLossNotification(1, otherAdPrice);
            }
        }
    }

    /**
     * Registered on each new ad in startLoad; play start, end and errors become impression
     * listener events, and the other states are only logged.
     */
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d(TAG, "onVideoStart");
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayStart();
            }
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "onVideoPlay");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "onVideoPause");
        }

        @Override
        public void onVideoError(VivoAdError error) {
            Log.d(TAG, "onVideoError: " + error.toString());
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayFailed(""+error.getCode(),error.getMsg());
            }
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayEnd();
            }
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
        }
    };

    /**
     * Each call rebuilds the params and replaces vivoRewardVideoAd; the media listener is set
     * before loadAd, so it is in place for any video event after loading.
     */
    private void startLoad(Context activity) {
        initAdParams();
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(activity, adParams, rewardVideoAdListener);
        vivoRewardVideoAd.setMediaListener(mediaListener);
        vivoRewardVideoAd.loadAd();
    }

    /**
     * Drops the reference without calling into the SDK, so isAdReady returns false afterwards.
     */
    @Override
    public void destory() {
        vivoRewardVideoAd = null;
        isAdReady = false;
    }

    @Override
    public String getNetworkName() {
        return VivoInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return unitid;
    }

    @Override
    public String getNetworkSDKVersion() {
        return VivoInitManager.getInstance().getNetworkVersion();
    }

    void initAdParams() {
        AdParams.Builder builder = new AdParams.Builder(unitid);
        // The back URL values are fixed strings passed to the SDK as they stand.
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        adParams = builder.build();
    }

    /**
     * Needs both the ad object and the ready flag.
     */
    @Override
    public boolean isAdReady() {
        if (vivoRewardVideoAd == null) {
            return false;
        }
        return isAdReady;
    }

    @Override
    public void loadCustomNetworkAd(Context activity, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        // A missing unitid ends the load with an error and skips SDK init.
        if (serverExtras.containsKey("unitid")) {
            unitid = (String) serverExtras.get("unitid");
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "oppo sdkkey is empty.");
            }
            return;
        }
        // Loading starts only from the init success callback, so an init failure reports a load
        // error and no ad is created.
        VivoInitManager.getInstance().initSDK(activity, serverExtras, new MediationInitCallback() {

            @Override
            public void onSuccess() {
                startLoad(activity);
            }

            @Override
            public void onFail(String message) {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("", "vivosdk init faild");
                }
            }
        });
    }

    @Override
    public void show(Activity activity) {
        // Does nothing when no ad has been created.
        if(vivoRewardVideoAd != null)
            vivoRewardVideoAd.showAd(activity);
    }
}
