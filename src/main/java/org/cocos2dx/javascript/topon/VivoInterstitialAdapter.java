/*
 * Loads, tracks and shows an interstitial ad for one custom-network slot. loadCustomNetworkAd
 * reads "unitid" and waits for VivoInitManager, and then startLoad creates a new SDK ad and loads
 * it. Readiness lives in isAdReady: onAdReady sets it, while a new load, show and destory clear
 * it. When the ad is ready, handlerBidding compares the SDK's price with the fixed reference in
 * otherAdPrice and reports a win or a loss back to the SDK. The listener relays close, show and
 * click events to the impression listener.
 */
package org.cocos2dx.javascript.topon;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.MediationInitCallback;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import java.util.Map;

public class VivoInterstitialAdapter extends CustomInterstitialAdapter {
    private static String TAG = "==VivoInterstitialAdapter";
    String mUnitid;
    String mPayload;
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    private AdParams imageAdParams;
    /**
     * The reference price that handlerBidding compares the SDK's price against.
     */
    int otherAdPrice = 100;
    boolean isAdReady = false;

    /**
     * Readiness requires both an ad object and the flag, so after destory this returns false even
     * if the flag was left set.
     */
    @Override
    public boolean isAdReady() {
        if (vivoInterstitialAd == null) {
            return false;
        }
        return isAdReady;
    }

    @Override
    public void loadCustomNetworkAd(final Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        Log.d("===loadCustomNetworkAd", "" + serverExtras.toString());
        // As with the banner, only the key's presence is checked, and a missing key reports the
        // error without touching the SDK.
        if (serverExtras.containsKey("unitid")) {
            mUnitid = (String) serverExtras.get("unitid");
            VivoInitManager.getInstance().initSDK(context, serverExtras, new MediationInitCallback() {
                @Override
                public void onFail(String s) {
                    if (mLoadListener != null) {
                        mLoadListener.onAdLoadError("", "vivosdk init faild");
                    }
                }

                @Override
                public void onSuccess() {
                    startLoad(context);
                }
            });
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "vivo unitid is empty.");
            }
        }
    }

    private void startLoad(Context ctx) {
        initAdParams();
        // A new load is not ready until its own onAdReady.
        isAdReady = false;
        // Each load builds a fresh ad object bound to this Activity cast. A non-Activity context
        // throws ClassCastException.
        vivoInterstitialAd = new UnifiedVivoInterstitialAd((Activity) ctx, imageAdParams, interstitialAdListener);
        vivoInterstitialAd.loadAd();
    }

    /**
     * The activity argument is not used; the ad shows on the Activity given at load time. showAd
     * is called whenever an ad object exists, whatever the flag says.
     */
    @Override
    public void show(Activity activity) {
        if (vivoInterstitialAd != null) {
            // A shown ad is used up.
            isAdReady = false;
            vivoInterstitialAd.showAd();
        }
    }

    @Override
    public String getNetworkName() {
        return VivoInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return mUnitid;
    }

    @Override
    public String getNetworkSDKVersion() {
        return VivoInitManager.getInstance().getNetworkVersion();
    }


    /**
     * Dropping the reference makes isAdReady return false and makes show do nothing until the next
     * load.
     */
    @Override
    public void destory() {
        isAdReady = false;
        vivoInterstitialAd = null;
    }

    /**
     * Must run after mUnitid is set. Besides the placement ID, it sets a back-URL mapping for the
     * SDK.
     */
    protected void initAdParams() {
        AdParams.Builder builder = new AdParams.Builder(mUnitid);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst")); //将返回地址与本地地址映射一致
        imageAdParams = builder.build();
    }

    private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            Log.d(TAG, "onAdReady");

            // The flag is set before onAdCacheLoaded, so a readiness check made from that callback
            // already sees true.
            isAdReady = true;
            if (mLoadListener != null) {
                mLoadListener.onAdCacheLoaded();
            }
            handlerBidding();
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
            if (mImpressListener != null) {
                mImpressListener.onInterstitialAdClose();
            }
        }

        @Override
        public void onAdFailed(VivoAdError adError) {
            Log.d(TAG, "onAdFailed: " + adError.toString());
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("" + adError.getCode(), adError.getMsg());
            }
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
            if (mImpressListener != null) {
                mImpressListener.onInterstitialAdShow();
            }
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
            if (mImpressListener != null) {
                mImpressListener.onInterstitialAdClicked();
            }
        }
    };

    /**
     * Negative prices mean no usable bid, as the SDK comment below says, and the known values are
     * only logged. Any price of 100 or more wins at min(101, price). For example, 150 wins at 101,
     * and exactly 100 wins at 100. Anything below 100, including every negative value, is reported
     * as a loss with reason 1 and price 100.
     */
    private void handlerBidding() {
        /* 媒体可以在这边获取到广告的ECPM来与其他广告做PK
         * 返回值 >= 0 广告出价
         * 返回值 < 0 广告未响应或其他异常导致无法获取广告真实出价
         * pk时媒体需按价由高到低排序 */
        if (vivoInterstitialAd != null) {
            int adEcpm = vivoInterstitialAd.getPrice();
            if (adEcpm == -1) {
                Log.e(TAG, "handlerBidding: 广告未响应");
            } else if (adEcpm == -2) {
                Log.e(TAG, "handlerBidding: 非Bidding广告位");
            } else if (adEcpm == -3) {
                Log.e(TAG, "handlerBidding: 未知异常导致无法获取广告出价");
            }
            Log.d(TAG, "vivo ad price: " + adEcpm);

            int vivoAdPrice = vivoInterstitialAd.getPrice();
            if (vivoAdPrice >= otherAdPrice) {
                int winPrice = otherAdPrice + 1;
                // Caps the reported winning price at the ad's own bid, so it never exceeds what
                // the SDK offered.
                if (winPrice > vivoInterstitialAd.getPrice()) {
                    winPrice = vivoInterstitialAd.getPrice(); //传本方出价
                }
                vivoInterstitialAd.sendWinNotification(winPrice); //通知sdk竞价结果为胜利
            } else {
                int reason = 1;
                vivoInterstitialAd.sendLossNotification(reason, otherAdPrice);
            }
        }
    }
}
