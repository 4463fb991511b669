/*
 * Wraps an express native ad as a banner. show wires up the interaction and dislike callbacks and
 * renders the ad; the rendered view goes into the container only on render success. Every listener
 * call is null-guarded, so a null listener still lets the ad render and display. A render failure
 * is reported through onError and leaves the container as it was.
 */
package ad.vendor.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class TtBannerAd extends BannerAdapter {

    private TTNativeExpressAd ad;

    public TtBannerAd(TTNativeExpressAd ad) {
        this.ad = ad;
    }

    @Override
    public void show(Activity activity, final ViewGroup adContainer, final BannerListener listener) {
        // Callbacks are registered before render() so the render outcome reaches them. A failure
        // passes code and message in the listener's (code, message) order, the reverse of the
        // SDK's (msg, code).
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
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
                // Clearing first leaves the newly rendered banner as the container's only child.
                adContainer.removeAllViews();
                adContainer.addView(view);
            }
        });
        //dislike设置
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Choosing a dislike reason removes the banner without telling the listener.
                adContainer.removeAllViews();
            }

            @Override
            public void onCancel() {

            }
        });

        ad.render();

        //下载类交互才设置下载监听
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }
}
