/*
 * Loads a native express ad for one custom-network slot. loadCustomNetworkAd reads "unitid",
 * "width" and "height" as strings from the server extras and requires only the unit ID. It then
 * waits for VivoInitManager, and startAdLoad creates a VivoNativeExpressAd once and asks it to
 * load. On success, that wrapper object itself is handed to the framework as the loaded native ad,
 * and destory delegates release to it.
 */
package org.cocos2dx.javascript.topon;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.MediationInitCallback;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.Map;

public class VivoNativeAdapter extends CustomNativeAdapter {
    private final static String TAG = "==VivoNativeAdapter";
    String unitId = "";
    String width = "";
    String height = "";
    private VivoNativeExpressAd vivoNativeExpressAd;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        // Each key is optional. A key mapped to null makes toString throw, and the catch then
        // skips the remaining keys, leaving those fields at their earlier values.
        try {
            if (serverExtras.containsKey("unitid")) {
                unitId = serverExtras.get("unitid").toString();
            }
            if (serverExtras.containsKey("width")) {
                width = serverExtras.get("width").toString();
            }
            if (serverExtras.containsKey("height")) {
                height = serverExtras.get("height").toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the unit ID is required; width and height may stay empty strings.
        if (TextUtils.isEmpty(unitId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "VivoNativeAdapter unitId is empty.");
            }
            return;
        }

        VivoInitManager.getInstance().initSDK(context, serverExtras, new MediationInitCallback() {
            @Override
            public void onFail(String s) {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("", "vivosdk init faild");
                }
            }

            @Override
            public void onSuccess() {
                startAdLoad(context);
            }
        });

    }

    private void startAdLoad(Context context) {

        //vivo广告回调
        NativeAdCallback adCallback = new NativeAdCallback() {
            @Override
            public void onAdReady() {
                if (mLoadListener != null) {
                    // The wrapper itself is passed as the framework's native ad, so it must
                    // satisfy whatever ad type onAdCacheLoaded expects.
                    mLoadListener.onAdCacheLoaded(vivoNativeExpressAd);
                }
            }


            @Override
            public void onAdFailed(VivoAdError error) {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("" + error.getCode(), error.getMsg());
                }
            }
        };
        // The wrapper is created once per adapter. Later loads reuse the first unitId, width,
        // height and callback, and the new adCallback built above is not used by them.
        if (vivoNativeExpressAd == null) {
            vivoNativeExpressAd = new VivoNativeExpressAd(context, unitId, width, height, adCallback);
        }
        vivoNativeExpressAd.loadAd();
    }

    @Override
    public String getNetworkName() {
        return VivoInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return unitId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return VivoInitManager.getInstance().getNetworkVersion();
    }

    /**
     * Release is delegated to the wrapper, and only if one was created.
     */
    @Override
    public void destory() {
        if (vivoNativeExpressAd != null) {
            vivoNativeExpressAd.destroy();
        }
    }
}
