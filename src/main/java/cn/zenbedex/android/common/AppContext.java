package cn.zenbedex.android.common;

import android.content.Context;

/**
 * The application context the SDK was started with.
 */
public class AppContext {
    private static Context context;

    public static void init(Context context) {
        AppContext.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
