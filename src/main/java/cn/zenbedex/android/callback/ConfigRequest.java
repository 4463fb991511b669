package cn.zenbedex.android.callback;

import android.content.Context;
import android.util.Base64;

import cn.zenbedex.android.common.AppContext;
import cn.zenbedex.android.common.util.LogUtil;
import cn.zenbedex.android.common.util.SpUtil;
import cn.zenbedex.android.config.ConfigCollector;
import cn.zenbedex.android.config.ConfigDispatcher;
import cn.zenbedex.android.crypto.CryptoUtil;
import cn.zenbedex.android.result.ConfigResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * The remote config: sends the signed request, reads the server's key (bk), config (ck) and tag
 * (vk), keeps them with this side's private key (ik) for collectLocal, and dispatches the config.
 */
public class ConfigRequest implements ConfigCallback {
    private static final int TIMEOUT_MS = 10000;

    @Override
    public ConfigResult load(String url, PublicKey publicKey, PrivateKey privateKey, String tag) {
        try {
            JSONObject answer = new JSONObject(get(url));
            String bk = answer.getString("bk");
            String ck = answer.getString("ck");
            String vk = answer.optString("vk");
            PublicKey serverKey = CryptoUtil.toPublicKey(Base64.decode(bk, Base64.URL_SAFE | Base64.NO_WRAP));
            if (serverKey == null) {
                return ConfigCollector.emptyConfig();
            }
            Context context = AppContext.getContext();
            SpUtil.put(context, "bk", bk);
            SpUtil.put(context, "ik", Base64.encodeToString(privateKey.getEncoded(), Base64.URL_SAFE | Base64.NO_WRAP));
            SpUtil.put(context, "ck", ck);
            SpUtil.put(context, "vk", vk);
            return ConfigDispatcher.dispatch(ck, serverKey, privateKey, vk);
        } catch (IOException | JSONException e) {
            LogUtil.info("config request failed: " + e);
            return ConfigCollector.emptyConfig();
        }
    }

    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
