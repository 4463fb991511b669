/*
 * Shows a loaded interstitial ad and forwards its click, show and close events to the listener;
 * video, skip and page-dismiss events are ignored. A null ad is only logged, and the listener
 * hears nothing, not even onError.
 */
package ad.vendor.interstitial;

import android.app.Activity;
import android.util.Log;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

public class KsInterstitialAdapter extends InterstitialAdapter {

    private KsInterstitialAd ad;

    public KsInterstitialAdapter(KsInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public void show(Activity activity, InterstitialListener listener) {
        if (ad == null){
            Log.i("===why=","暂无可用插屏广告，请等待缓存加载或者重新刷新");
            return;
        }
        // Callbacks are attached before showInterstitialAd so the first show event is delivered.
        ad.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (listener != null)
                    listener.onClick();
            }

            @Override
            public void onAdShow() {
                if (listener!=null)
                    listener.onShow();
            }

            @Override
            public void onAdClosed() {
                if (listener!=null)
                    listener.onClose();
            }

            @Override
            public void onPageDismiss() {
            }

            @Override
            public void onVideoPlayError(int i, int i1) {

            }

            @Override
            public void onVideoPlayStart() {

            }

            @Override
            public void onSkippedAd() {

            }

            @Override
            public void onVideoPlayEnd() {

            }
        });
        // Unlike the muted feed config, a fresh config is built on each call and plays the
        // interstitial video with sound.
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                .videoSoundEnable(true)
                .build();
        ad.showInterstitialAd(activity, videoPlayConfig);
    }
}
