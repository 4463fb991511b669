/*
 * Loads a banner ad for one custom-network slot of the mediation framework. loadCustomNetworkAd
 * reads the "unitid" server extra and waits for the shared VivoInitManager to initialise the vivo
 * ad SDK. Then startLoad builds the request and starts loading. When the ad is ready, the listener
 * stores the returned view in adBarView, which getBannerView hands back to the framework. The
 * listener also forwards load, show, click and close events to the framework's listeners, and
 * destory releases the SDK ad and clears the view.
 */
package org.cocos2dx.javascript.topon;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.core.api.MediationInitCallback;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.Map;

public class VivoBannerAdapter extends CustomBannerAdapter {

    String TAG = "==VivoBannerAdapter";
    private UnifiedVivoBannerAd vivoBannerAd;
    private View adBarView;///容器
    private AdParams adParams;//创建广告参数
    private String unitid = "";//广告位ID;

    /**
     * initAdParams must run first because the constructor reads adParams. The context is cast to
     * Activity, so a non-Activity context throws ClassCastException here.
     */
    private void startLoad(Context ctx) {
        initAdParams();
        vivoBannerAd = new UnifiedVivoBannerAd((Activity) ctx, adParams, bannerAdListener);
        vivoBannerAd.loadAd();
    }


    /**
     * After this, getBannerView returns null until a later load reaches onAdReady again.
     */
    @Override
    public void destory() {
        //销毁广告
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        adBarView = null;
    }

    @Override
    public View getBannerView() {
        return adBarView;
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

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        // Only the key's presence is checked, so a present key with a null or empty value is still
        // used as the placement ID. A missing key reports the error without calling into the SDK.
        if (serverExtras.containsKey("unitid")) {
            unitid = (String) serverExtras.get("unitid");
            // If the SDK is already initialised, onSuccess runs at once inside this call.
            // Otherwise the callback waits in the manager's queue until the pending initialisation
            // finishes.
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

    /**
     * Reads the current unitid, so it must run after loadCustomNetworkAd has set it. The request
     * asks the SDK to refresh the banner every 30 seconds.
     */
    void initAdParams() {
        AdParams.Builder builder = new AdParams.Builder(unitid);
        int refreshInterval = 30;
        builder.setRefreshIntervalSeconds(refreshInterval);
        adParams = builder.build();
    }

    private UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {
        @Override
        public void onAdReady(@NonNull View bannerView) {
            Log.d(TAG, "onAdReady");
            // The view is stored before onAdCacheLoaded, so a framework that reacts by calling
            // getBannerView gets this view rather than null.
            adBarView = bannerView;
            if (mLoadListener != null) {
                mLoadListener.onAdCacheLoaded();
            }

        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
            if (mImpressionEventListener != null) {
                mImpressionEventListener.onBannerAdShow();
            }
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError adError) {
            Log.d(TAG, "onAdFailed");
            if (mLoadListener != null) {
                // The numeric code becomes a string by concatenation; for example, code 5 is
                // reported as "5".
                mLoadListener.onAdLoadError("" + adError.getCode(), adError.getMsg());
            }

        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
            if (mImpressionEventListener != null) {
                mImpressionEventListener.onBannerAdClicked();
            }
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
            if (mImpressionEventListener != null) {
                mImpressionEventListener.onBannerAdClose();
            }

        }
    };
}
