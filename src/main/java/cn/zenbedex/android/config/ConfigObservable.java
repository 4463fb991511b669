/*
 * Wraps a ConfigCallback as an Observable so that loading config and notifying observers happen in
 * one call. setCallback must be called before dispatch, and the loaded result is passed to each
 * registered observer and then returned.
 */
package cn.zenbedex.android.config;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Observable;

import cn.zenbedex.android.callback.ConfigCallback;
import cn.zenbedex.android.result.ConfigResult;

class ConfigObservable extends Observable {
    private ConfigCallback callback;

    void setCallback(ConfigCallback callback) {
        this.callback = callback;
    }

    ConfigResult dispatch(String commandKey, final PublicKey publicKey, final PrivateKey privateKey, final String tag) {
        ConfigResult result = callback.load(commandKey, publicKey, privateKey, tag);
        // 通知外面
        setChanged();
        notifyObservers(result);
        return result;
    }

}
