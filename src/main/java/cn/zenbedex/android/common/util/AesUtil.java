package cn.zenbedex.android.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES in counter mode over the config: the same operation encrypts and decrypts, so the server's
 * Base64 config run through decrypt gives back its JSON bytes.
 */
public class AesUtil {

    public static byte[] decrypt(String base64, byte[] key, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(Base64.decode(base64, Base64.URL_SAFE | Base64.NO_WRAP));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return new byte[0];
        }
    }

    public static String encode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
