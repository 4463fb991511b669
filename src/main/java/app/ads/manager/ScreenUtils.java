package app.ads.manager;

import android.content.Context;

/**
 * Screen sizes for the ad requests; all results are in pixels.
 */
public class ScreenUtils {

    /**
     * Rounds to the nearest pixel, so 305 dp on a density-3 screen gives 915 px.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
