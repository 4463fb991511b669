/*
 * Base for interstitial ads: show displays the ad and reports through an InterstitialListener.
 */
package ad.vendor.interstitial;

import android.app.Activity;

public abstract class InterstitialAdapter {

    public abstract void show(Activity activity, InterstitialListener listener);
}
