package app.ads.manager;

import android.util.Log;

public class AdLog {
    /**
     * Switches off every debug and error line in the library at once.
     */
    public static boolean enabled = true;

    private static String format(String message, Object... args) {
        // Without args the message is returned unformatted, so a literal % in it does not throw.
        return (args == null || args.length == 0) ? message : String.format(message, args);
    }

    public static void debug(String tag, String message, Object... args) {
        if (enabled) {
            Log.d("qu-shua:" + tag, format(message, args));
        }
    }

    public static void error(String tag, String message, Object... args) {
        if (enabled) {
            Log.e("qu-shua:" + tag, format(message, args));
        }
    }
}
