/*
 * Keeps three floats in a JSONObject under short encoded keys, and provides a static decoder that
 * turns a hex string plus a seed into text; the two field constants are decoded once when the
 * class loads.
 */
package cn.zenbedex.android.payloadcore.report;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorVector extends JsonPayload {
    private static final String FIELD_A;
    private static final String FIELD_B;
    private JSONObject json = new JSONObject();

    /**
     * Each call overwrites the same three keys in the shared object rather than adding entries.
     */
    public void set(float a, float b, float c) {
        try {
            json.put(decode("33", 34), a);
            json.put(decode("32", 123), b);
            json.put(decode("31", 120), c);
        } catch (JSONException ignored) {
        }
    }

    static {
        FIELD_A = decode("2c78746f6b7266", 56);
        FIELD_B = decode("2c736c6e707e7c6169", 56);
    }

    // Hex-decodes the input, then undoes a chained XOR keyed by the seed.
    public static String decode(String encoded, int seed) {
        // Returned unchanged on any failure, such as empty input, where bytes[0] does not exist.
        String s = "";
        try {
            char[] chars = encoded.toCharArray();
            // Integer division drops a trailing odd character.
            byte[] bytes = new byte[(chars.length / 2)];
            String hexDigits = "0123456789abcdef";
            for (int i = 0; i < bytes.length; i += 1) {
                // Only lowercase hex digits are matched by indexOf.
                bytes[i] = ((byte) ((hexDigits.indexOf(chars[(i * 2)]) << 4) | hexDigits.indexOf(chars[(i * 2) + 1])));
            }
            // Only the low eight bits survive the cast; seed 56 gives 0x38 ^ 0x55 = 0x6D.
            byte key = ((byte) ((seed) ^ 0x55));
            bytes[0] = ((byte) ((bytes[0]) ^ (75)));
            byte previous = bytes[0];
            for (int i = 1; i < bytes.length; i += 1) {
                byte current = bytes[i];
                // Chains on the byte as it was before decoding, which is why current is saved
                // first.
                bytes[i] = ((byte) ((bytes[i] ^ previous) ^ key));
                previous = current;
            }
            s = new String(bytes, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }
}
