/*
 * Shows an express native ad as an interstitial in two steps. show registers callbacks and starts
 * rendering, and the ad is displayed over the activity only from onRenderSuccess. A render failure
 * goes to onError, so nothing is displayed in that case. Dismiss, click and show map to onClose,
 * onClick and onShow, each skipped when the listener is null.
 */
package ad.vendor.interstitial;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class TtInterstitialAd extends InterstitialAdapter {
    private TTNativeExpressAd ad;

    public TtInterstitialAd(TTNativeExpressAd ad) {
        this.ad = ad;
    }

    @Override
    public void show(final Activity activity, final InterstitialListener listener) {

        // The activity and listener are final so these callbacks, which may run after show
        // returns, can capture them.
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                if (listener != null)
                    listener.onClose();
            }

            @Override
            public void onAdClicked(View view, int type) {
                if (listener != null)
                    listener.onClick();
            }

            @Override
            public void onAdShow(View view, int type) {
                if (listener != null)
                    listener.onShow();
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                if (listener != null)
                    listener.onError(code,msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                ad.showInteractionExpressAd(activity);
            }
        });
        //dislike设置
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            // Selecting a dislike reason does nothing here, and the listener is not told.
            @Override
            public void onSelected(int position, String value, boolean enforce) {
            }

            @Override
            public void onCancel() {
            }
        });
        ad.render();
    }
}
