/*
 * Decrypts a config cipher text with a key agreed from the given key pair and turns the JSON into
 * a ConfigResult holding an id list and a tag. A shared key other than 32 bytes, or a JSON or
 * encoding error, leaves an empty ConfigResultImpl rather than null.
 */
package cn.zenbedex.android.config;

import cn.zenbedex.android.callback.ConfigRequest;
import cn.zenbedex.android.callback.LocalConfigCallback;
import cn.zenbedex.android.common.util.AesUtil;
import cn.zenbedex.android.common.util.LogUtil;
import cn.zenbedex.android.crypto.CryptoUtil;
import cn.zenbedex.android.result.ConfigResult;
import cn.zenbedex.android.result.IdList;

import java.io.UnsupportedEncodingException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigDispatcher {

    public static ConfigResult dispatch(String config, PublicKey publicKey, PrivateKey privateKey, String vk) {
        ConfigResultImpl configResult = new ConfigResultImpl();
        try {
            byte[] sharedKey = CryptoUtil.sharedKey(privateKey, publicKey);
            // Only a 32-byte shared key is used, and its first 16 bytes (indices 0 to 15) become
            // the AES key.
            if (sharedKey.length == 32) {
                // The third argument is a fixed 16-byte constant, the same for every call.
                String jsonConfig = AesUtil.encode(AesUtil.decrypt(config, Arrays.copyOfRange(sharedKey, 0, 16), "nicaiwohuiyongsa".getBytes("utf-8")));
                JSONObject jsonObject = new JSONObject(jsonConfig);
                logConfig(jsonConfig);
                configResult.setIds(parseIds(jsonObject));
                // The tag is set only after decryption and parsing succeed, so a failed dispatch
                // returns a result with neither ids nor tag.
                configResult.setTag(vk);
            }
        } catch (JSONException | UnsupportedEncodingException e) {
        }
        return configResult;
    }

    private static IdList parseIds(JSONObject jsonObject) {
        IdListBuilder builder = new IdListBuilder();
        try {
            // A missing "ik" array or a non-integer element throws and is caught; ids added before
            // the bad element stay in the returned list.
            JSONArray idArray = jsonObject.getJSONArray("ik");
            if (idArray != null) {
                for (int i = 0; i < idArray.length(); i++) {
                    builder.add(Integer.valueOf(idArray.getInt(i)));
                }
            }
        } catch (JSONException e) {
        }
        return builder;
    }

    private static void logConfig(String jsonInfo) {
        StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
        // Frame 0 is logConfig and frame 1 is dispatch, so calling logConfig through any extra
        // helper would shift the frames and label every call "unknown".
        if (stackTraceElements != null && stackTraceElements.length >= 3) {
            // element 2 is the class that called dispatch
            String className = stackTraceElements[2].getClassName();
            String locate;
            if (LocalConfigCallback.class.getName().equals(className)) {
                locate = "local";
            } else if (ConfigRequest.class.getName().equals(className)) {
                locate = "remote";
            } else {
                locate = "unknown";
            }
            LogUtil.info(locate + " 配置下发: " + jsonInfo);
        } else {
            LogUtil.info(" 配置下发: " + jsonInfo);
        }
    }

}
