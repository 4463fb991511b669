/*
 * Returns a config built from keys and cipher text cached in shared preferences, and for non-local
 * calls also queues a background fetch of fresh config. The cached path needs "bk", "ik" and "ck"
 * all non-empty and both keys decodable, and otherwise returns an empty result. The remote path
 * makes a new key pair, puts its Base64 public key into signed request parameters and dispatches
 * them through a ConfigObservable with a ConfigRequest callback. The caller therefore gets the
 * cached result at once, and its observer later receives the remote one.
 */
package cn.zenbedex.android.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cn.zenbedex.android.callback.ConfigRequest;
import cn.zenbedex.android.callback.LocalConfigCallback;
import cn.zenbedex.android.common.AppContext;
import cn.zenbedex.android.common.Constants;
import cn.zenbedex.android.common.RequestSigner;
import cn.zenbedex.android.common.TaskExecutor;
import cn.zenbedex.android.common.util.LogUtil;
import cn.zenbedex.android.common.util.SpUtil;
import cn.zenbedex.android.crypto.CryptoUtil;
import cn.zenbedex.android.result.ConfigResult;

import java.lang.ref.WeakReference;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public class ConfigCollector {

    public static ConfigResult collectLocal() {
        return collectConfig(null, true, null);
    }

    public static ConfigResult collect(String partnerCode, Observer observer) {
        return collectConfig(partnerCode, false, observer);
    }

    public static ConfigResult emptyConfig(){
        return new ConfigResultImpl();
    }

    private static ConfigResult collectConfig(String partnerCode, boolean local, Observer observer) {
        Context context = AppContext.getContext();
        String bk = (String) SpUtil.get(context, "bk", "");
        String ik = (String) SpUtil.get(context, "ik", "");
        String ck = (String) SpUtil.get(context, "ck", "");
        String vk = (String) SpUtil.get(context, "vk", "");
        if (!local) {
            // The fetch is queued before the cached keys are checked, so every non-local call
            // sends a request even when a cached config exists.
            TaskExecutor.execute(new CollectTask(partnerCode, observer));
        }
        // "vk" is not required and is passed on as the tag even when empty.
        if (!TextUtils.isEmpty(bk) && !TextUtils.isEmpty(ik) && !TextUtils.isEmpty(ck)) {
            PublicKey publicKey = CryptoUtil.toPublicKey(Base64.decode(bk, Base64.URL_SAFE
                    | Base64.NO_WRAP));
            PrivateKey privateKey = CryptoUtil.toPrivateKey(Base64.decode(ik, Base64.URL_SAFE
                    | Base64.NO_WRAP));
            if (publicKey != null && privateKey != null) {
                // already receive config keys, parse ck and dispatch config
                ConfigObservable observable = new ConfigObservable();
                observable.setCallback(new LocalConfigCallback());
                // No observers are added on this path, so the notify step reaches no one and only
                // the returned result matters.
                return observable.dispatch(ck, publicKey, privateKey, vk);
            }
        }
        return emptyConfig();
    }

    static void fetchRemote(String partnerCode, WeakReference observerRef) {
        // 1. generate secret key pair
        KeyPair keyPair = CryptoUtil.generateKeyPair();
        if (keyPair != null && keyPair.getPublic() != null && keyPair.getPrivate() != null) {
            // 2. build parameters
            byte[] publicBytes = keyPair.getPublic().getEncoded();
            String publicBase64 = new String(Base64.encode(publicBytes, Base64.URL_SAFE
                    | Base64.NO_WRAP));
            String params = buildParams(partnerCode, publicBase64);
            LogUtil.dev("Collect config -->" + params);
            ConfigObservable observable = new ConfigObservable();
            // The observer may already be collected when the task runs; the request still goes
            // out, but nobody is notified.
            Observer observer = (Observer) observerRef.get();
            if (observer != null) {
                observable.addObserver(observer);
            }
            observable.setCallback(new ConfigRequest());
            observable.dispatch(params, keyPair.getPublic(), keyPair.getPrivate(), "");
            // Dispatch has finished synchronously here, so removing observers leaves the
            // observable holding no reference to the caller's observer.
            observable.deleteObservers();
        }
    }

    /**
     * s carries the URL-safe, unwrapped Base64 of the freshly generated public key.
     */
    private static String buildParams(String partnerCode, String s) {
        Context context = AppContext.getContext();
        String appPackageName = "";
        if (context != null) {
            appPackageName = context.getPackageName();
        }
        Map<String, String> params = new HashMap<>();
        params.put("partnerCode", partnerCode);
        params.put("channelCode", Constants.CHANNEL_CODE);
        params.put("appPackageName", appPackageName);
        params.put("s", s);
        // The signed string built from CONFIG_URL and these parameters is what ConfigRequest
        // receives as its command key.
        return RequestSigner.sign(RequestSigner.build(Constants.CONFIG_URL, params));
    }

}
