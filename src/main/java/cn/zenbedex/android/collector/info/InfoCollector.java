/*
 * Base class that turns an id-reading source into an InfoProvider. collect() starts the subclass's
 * register(), and results come back later through the listener. isEnabled() forwards to
 * isSupported(), and the four unique values map to the oaid, aaid and vaid getters and the OS
 * version. Messages from add() or log() build up in order, and getInfo() joins them. decode()
 * turns a hex string and a key into text.
 */
package cn.zenbedex.android.collector.info;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class InfoCollector implements InfoProvider {

    private static final String TAG = decode("550550005a13",97);
    protected Context context;
    protected ReportListener listener;

    /**
     * Grows in insertion order and is never cleared here, so getInfo() reports every message added
     * so far.
     */
    private List<String> messages = new ArrayList<>();

    public InfoCollector(Context context, ReportListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Nullable
    @Override
    public String getInfo() {
        StringBuilder sb = new StringBuilder();
        for (String s : messages) {
            // Each message ends with '\n', so even one empty message gives "\n", which getInfo()
            // returns as a non-null string.
            sb.append(s).append('\n');
        }
        String str = sb.toString();
        // With no messages the builder stays empty, so the result is null rather than "".
        return TextUtils.isEmpty(str) ? null : str;
    }

    public void add(String message) {
        messages.add(message);
    }

    public void add(Exception e) {
        messages.add(decode("47215e274b23562557714d",102) + e);
    }


    /**
     * Each pair of lowercase hex digits becomes one byte, so "4a" gives 4 << 4 | 10 = 0x4a. An odd
     * trailing character is dropped by the halving. Any exception, such as empty input failing at
     * bs[0], is printed, and "" is returned.
     */
    public static String decode(String str, int k) {
        try {
            int l = str.length() / 2;
            char[] cs = str.toCharArray();
            int i;
            byte[] bs = new byte[l];
            for (i = 0; i < l; i++) {
                bs[i] = (byte) ("0123456789abcdef".indexOf(cs[2 * i]) << 4 | "0123456789abcdef".indexOf(cs[2 * i + 1]));
            }
            byte b = (byte) (k ^ 0x7a);
            bs[0] = (byte) (bs[0] ^ 2);
            // each byte is masked with the key and the previous encoded byte
            byte prev = bs[0];
            for (i = 1; i < l; i++) {
                byte t = bs[i];
                // prev takes the byte as it was before this step (t), so each byte is chained to
                // the input's previous byte, not to the decoded one.
                bs[i] = (byte) (prev ^ bs[i] ^ b);
                prev = t;
            }
            return new String(bs, "utf-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Nullable
    @Override
    public String getExtra() {
        return null;
    }

    /**
     * Name of the id source.
     */
    public abstract String getName();

    /**
     * Starts reading; the listener hears back through onReport.
     */
    public abstract void register();

    public abstract boolean isSupported();

    @Nullable
    public abstract String getOaid();

    @Nullable
    public abstract String getAaid();

    @Nullable
    public abstract String getVaid();

    @Nullable
    public String getOsVersion() {
        return null;
    }

    protected void log(String message) {
        add(message);
    }

    /**
     * Only starts reading. The values are ready only after the subclass reports through the
     * listener.
     */
    @Override
    public void collect() {
        register();
    }

    @Override
    public boolean isEnabled() {
        return isSupported();
    }

    @Nullable
    @Override
    public String getPrimary() {
        return getOaid();
    }

    @Nullable
    @Override
    public String getSecondary() {
        return getAaid();
    }

    @Nullable
    @Override
    public String getTertiary() {
        return getVaid();
    }

    @Override
    public String getQuaternary() {
        return getOsVersion();
    }
}
