/*
 * Adapts vivo's splash ad to AnyThink's custom splash adapter. loadCustomNetworkAd takes the unit
 * id from server extras and builds a request with a 3000 fetch timeout, an app title and
 * description, and a back URL. No SDK init is done first. The splash listener keeps the ready
 * view, signals the load and reports a bid result. A skip and the end of the countdown both count
 * as a dismiss. show places the kept view into the given container, and destory releases the SDK
 * ad and the view.
 */
package org.cocos2dx.javascript.topon;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

import java.util.Map;

public class VivoSplashAdapter extends CustomSplashAdapter {
    private static final String APP_DESC = "让天下没有难做的广告";
    private static final String APP_TITLE = "vivo广告";
    private static final int FETCH_TIME_OUT = 3000;
    private final String TAG = "==VivoSplashAdapter";
    /**
     * Fixed rival price for handlerBidding.
     */
    int otherAdPrice = 100;
    String unitid = "";
    private AdParams adParams;
    private View adView;
    private UnifiedVivoSplashAd splashAd;

    private UnifiedVivoSplashAdListener unifiedVivoSplashAdListener = new UnifiedVivoSplashAdListener() {

        /**
         * 请求广告成功回调接口。
         */
        @Override
        public void onAdReady(@NonNull View mAdView) {
            Log.d(TAG, "onAdReady");
            // Stored before bidding; isAdReady and show both read it.
            adView = mAdView;
            if (mLoadListener != null) {
                mLoadListener.onAdCacheLoaded();
            }
            handlerBidding();
        }

        /**
         * 请求广告错误回调接口。
         * @param vivoAdError
         */
        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: "+vivoAdError.getMsg());
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("" + vivoAdError.getCode(), vivoAdError.getMsg());
            }
        }

        /**
         * 广告跳过回调接口。
         */
        @Override
        public void onAdSkip() {
            // A skip and the end of the countdown both finish the splash the same way, as a
            // dismiss.
            Log.d(TAG, "onAdSkip");
            if (mImpressionListener != null) {
                mImpressionListener.onSplashAdDismiss();
            }
        }

        /**
         * 广告倒计时结束
         */
        @Override
        public void onAdTimeOver() {
            Log.d(TAG, "onAdTimeOver");
            if (mImpressionListener != null) {
                mImpressionListener.onSplashAdDismiss();
            }
        }

        /**
         * 广告被点击回调接口。
         */
        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
            if (mImpressionListener != null) {
                mImpressionListener.onSplashAdClicked();
            }
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
            if (mImpressionListener != null) {
                mImpressionListener.onSplashAdShow();
            }

        }
    };

    /**
     * Error codes are not logged by name here, and a negative price still falls to the loss
     * branch. A price of 150 sends a win of 101, 100 sends 100, and 80 sends a loss with 100.
     */
    private void handlerBidding() {
        if (splashAd != null) {
            Log.d(TAG, "vivo ad price: " + splashAd.getPrice());

            if (splashAd.getPrice() >= otherAdPrice) {
                //vivo出价不低于对方出价时上报胜出，胜出价不超过vivo出价
                int win = otherAdPrice + 1;
                if (win > splashAd.getPrice()) {
                    win = splashAd.getPrice();
                }
                splashAd.sendWinNotification(win);
            } else {
                //否则上报竞价失败及对方出价
                splashAd.sendLossNotification(1, otherAdPrice);
            }
        }
    }

    /**
     * Each load rebuilds adParams from the current unitid.
     */
    private void initProtraitParams() {
        AdParams.Builder builder = new AdParams.Builder(unitid);
        builder.setFetchTimeout(FETCH_TIME_OUT);
        builder.setAppTitle(APP_TITLE);
        builder.setAppDesc(APP_DESC);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
        builder.setSplashOrientation(1);
        adParams = builder.build();
    }

    private void startLoad(Context context,Map<String, Object> map) {
        initProtraitParams();
        // The context must be an Activity, or this cast throws ClassCastException.
        splashAd = new UnifiedVivoSplashAd((Activity) context, unifiedVivoSplashAdListener, adParams);
        splashAd.loadAd();
    }

    @Override
    public void destory() {
        // adView is cleared only when an SDK ad exists; after that, isAdReady returns false.
        if (splashAd != null) {
            splashAd.destroy();
            adView = null;
        }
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

    /**
     * Ready depends only on adView, which onAdReady keeps. show adds a view only when adView is
     * non-null.
     */
    @Override
    public boolean isAdReady() {
        return adView != null;
    }

    @Override
    public void loadCustomNetworkAd(Context ctx, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // Without "unitid", a load error is reported.
        if (serverExtra.containsKey("unitid")) {
            unitid = (String) serverExtra.get("unitid");
            startLoad(ctx, serverExtra);
            return;
        }
        if (mLoadListener != null) {
            mLoadListener.onAdLoadError("", "app_id or slot_id is empty!");
        }
    }

    @Override
    public void show(Activity activity, ViewGroup viewGroup) {
        if (adView != null) {
            // The container is made visible and emptied so the ad view is its only child; addView
            // throws IllegalStateException if the view still has another parent.
            viewGroup.setVisibility(View.VISIBLE);
            viewGroup.removeAllViews();
            viewGroup.addView(adView);
        }
    }

}
