package cn.zenbedex.android.payloadcore.crypto;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private static final String ALGORITHM = decode("071657", 50);
    private static final String CHARSET = decode("3310675b72", 49);

    // Hex-decodes the input, then XORs each byte after the first with the previous raw byte
    // and a mask derived from the seed.
    public static String decode(String encoded, int seed) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            int pos = 0;
            while (pos < length) {
                int offset = pos * 2;
                bytes[pos] = (byte) (("0123456789abcdef".indexOf(chars[offset]) << 4)
                        | "0123456789abcdef".indexOf(chars[offset + 1]));
                pos++;
            }
            byte mask = (byte) (seed ^ 0x20);
            bytes[0] = (byte) (bytes[0] ^ 70);
            byte previous = bytes[0];
            for (int k = 1; k < length; k++) {
                byte current = bytes[k];
                bytes[k] = (byte) (((mask ^ previous) ^ bytes[k]));
                previous = current;
            }
            return new String(bytes, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static byte[] encrypt(byte[] data, byte[] key) {
        if (data == null || key == null) {
            return null;
        }
        try {
            SecretKeySpec k = new SecretKeySpec(key, ALGORITHM);
            Cipher cipher = Cipher.getInstance(decode("070d57713d773c1a43014b112d741c711c7c1b75", 41));
            cipher.init(Cipher.ENCRYPT_MODE, k);
            return HexUtil.toHex(cipher.doFinal(data)).getBytes(CHARSET);
        } catch (Exception ex) {
            return null;
        }
    }

    public static byte[] decrypt(byte[] data, byte[] key) throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        if (data == null || key == null) {
            return null;
        }
        SecretKeySpec k = new SecretKeySpec(key, ALGORITHM);
        Cipher cipher = Cipher.getInstance(decode("072f57533d553c3843234b332d561c531c5e1b57", 11));
        cipher.init(Cipher.DECRYPT_MODE, k);
        return cipher.doFinal(HexUtil.fromHex(new String(data, CHARSET)));
    }
}
