/*
 * Shows a loaded unified interstitial only if it is still valid, and otherwise logs that the ad
 * was not fetched. The listener is handed to the shared loader after the show call; this class
 * never calls it itself. A null ad returns before that handover, while an invalid one still
 * registers the listener.
 */
package ad.vendor.interstitial;

import android.app.Activity;
import android.util.Log;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import app.ads.gdt.GdtAdLoader;

public class GdtInterstitialAd extends InterstitialAdapter {

    private UnifiedInterstitialAD unifiedAd;
    private GdtAdLoader adLoader;
    private String tag = "====";

    public GdtInterstitialAd(UnifiedInterstitialAD unifiedAd, GdtAdLoader adLoader) {
        this.unifiedAd = unifiedAd;
        this.adLoader = adLoader;
    }

    @Override
    public void show(Activity activity, InterstitialListener listener) {
        if (unifiedAd == null){
            Log.i("===","广告未拉取成功！");
            return;
        }
        if (null != unifiedAd && unifiedAd.isValid()) {
            unifiedAd.show();
        } else {
            Log.i("===","广告未拉取成功！");
        }
        if (adLoader != null){
            adLoader.setInterstitialListener(listener);
        }
    }
}
