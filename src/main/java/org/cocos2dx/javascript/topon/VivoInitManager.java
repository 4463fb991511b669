/*
 * Initialises the vivo ad SDK once per process and reports the result to every adapter waiting on
 * it. If initialisation already succeeded, initSDK answers the caller at once. Otherwise it queues
 * the caller's callback, and only when no app ID is recorded does it read "appid" from the server
 * extras and start SDK initialisation. The SDK's result callback then runs callbackResult, which
 * notifies and empties the queue. A failure clears mAppId so the next initSDK call starts a fresh
 * attempt.
 */
package org.cocos2dx.javascript.topon;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VivoInitManager extends ATInitMediation {
    public static final String TAG = "VivoInitManager";
    private static VivoInitManager sInstance;
    private String mAppId = "";
    /**
     * Set only by the SDK success callback. Once true, initSDK neither queues callbacks nor calls
     * the SDK again.
     */
    boolean isInitSuccess = false;

    /**
     * Callbacks waiting on the current attempt. Every access happens inside a synchronized method,
     * so access is serialised on the instance lock.
     */
    private List<MediationInitCallback> mListeners = new ArrayList<>();

    /**
     * Notifies queued callbacks in insertion order, skipping null entries. Clearing the queue
     * afterwards makes each callback fire once per attempt. errorCode is accepted, but only
     * errorMsg reaches onFail.
     */
    private synchronized void callbackResult(boolean isSuccess, String errorCode, String errorMsg) {
        int size = mListeners.size();

        MediationInitCallback callback;

        for (int i = 0; i < size; i++) {
            callback = mListeners.get(i);
            if (callback != null) {
                if (isSuccess) {
                    callback.onSuccess();
                } else {
                    callback.onFail(errorMsg);
                }
            }
        }
        mListeners.clear();
    }


    /**
     * Lazily creates the single instance. Because the method is synchronized, two concurrent first
     * calls cannot create two instances.
     */
    public static synchronized VivoInitManager getInstance() {
        if (sInstance == null) {
            sInstance = new VivoInitManager();
        }

        return sInstance;
    }

    @Override
    public synchronized void initSDK(Context context, Map<String, Object> serverMap, MediationInitCallback callback) {
        Log.d("===initSDK", "" + serverMap.toString());
        if (isInitSuccess) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        if (callback != null) {
            mListeners.add(callback);
        }
        // A non-empty mAppId marks an attempt as running or done, so later callers only queue. For
        // example, if two adapters load together, there is one SDK init, and callbackResult fires
        // both of their callbacks.
        if (TextUtils.isEmpty(mAppId)) {
            // The value is cast to String, so a non-String "appid" throws ClassCastException
            // before any SDK call.
            String appId = (String) serverMap.get("appid");
            Log.d("===initSDK", "2=" + appId);
            mAppId = appId;
            /**
             * 初始化SDK
             * @param application Application对象
             * @param builder VAdConfig参数对象
             * @param initCallback 初始化成功或失败的回调，非必传
             */
            VAdConfig adConfig = new VAdConfig.Builder()
                    .setMediaId(mAppId) //授权的开发者AppID
                    .setDebug(false) //是否开启调试模式，上线前需要关闭
                    .setCustomController(new VCustomController() {
                        // This controller allows location, phone state, Wi-Fi state, external
                        // writes and personalised recommendation. It supplies no location or IMEI
                        // itself, since both getters return null.
                        @Override
                        public boolean isCanUseLocation() {
                            return true;//一般填true
                        }

                        @Override
                        public VLocation getLocation() {
                            return null; //位置权限 开发者 不开启,返回null
                        }

                        @Override
                        public boolean isCanUsePhoneState() {
                            return true;//一般填true
                        }

                        @Override
                        public String getImei() {
                            return null;  //用来获取手机的设备号
                        }

                        @Override
                        public boolean isCanUseWifiState() {
                            return true;
                        }

                        @Override
                        public boolean isCanUseWriteExternal() {
                            return true;
                        }

                        @Override
                        public boolean isCanPersonalRecommend() {
                            return true;
                        }
                    }) //自定义权限管理,可以限制SDK的读取权限。
                    .build();
            // The application context is cast to Application. Both result branches below end in
            // callbackResult, so queued callbacks are always settled by the SDK's answer.
            VivoAdManager.getInstance().init((Application) context.getApplicationContext(), adConfig, new VInitCallback() {
                /**
                 * 初始化失败，也需要上报逻辑
                 * @param adError
                 */
                @Override
                public void failed(@NonNull VivoAdError adError) {
                    Log.e("==initSDK", "failed: " + adError.toString());
                    // Clearing the app ID lets the next initSDK call read "appid" again and retry,
                    // instead of queuing forever behind a failed attempt.
                    mAppId = "";
                    isInitSuccess = false;
                    callbackResult(false, adError.getCode() + "", adError.getMsg());
                }

                /**
                 * 初始化成功
                 */
                @Override
                public void suceess() {
                    Log.d("==VivoAdManager initSDK", "suceess");
                    // The flag is set before callbacks run, so a callback that immediately calls
                    // initSDK again is answered at once.
                    isInitSuccess = true;
                    callbackResult(true, null, null);
                }
            });
        }
    }

    /**
     * The name and the version below are fixed strings that all three adapters report to the
     * framework.
     */
    @Override
    public String getNetworkName() {
        return "vivo Custom";
    }

    @Override
    public String getNetworkVersion() {
        return "5.5.4.1";
    }
}
