package cn.zenbedex.android.callback;

import cn.zenbedex.android.result.ConfigResult;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * Where a config comes from: the stored keys or the config server.
 */
public interface ConfigCallback {
    ConfigResult load(String commandKey, PublicKey publicKey, PrivateKey privateKey, String tag);
}
