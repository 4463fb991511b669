package cn.zenbedex.android.callback;

import cn.zenbedex.android.config.ConfigDispatcher;
import cn.zenbedex.android.result.ConfigResult;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * The stored config: ck read with the stored server key (bk) and private key (ik).
 */
public class LocalConfigCallback implements ConfigCallback {
    @Override
    public ConfigResult load(String ck, PublicKey publicKey, PrivateKey privateKey, String vk) {
        return ConfigDispatcher.dispatch(ck, publicKey, privateKey, vk);
    }
}
