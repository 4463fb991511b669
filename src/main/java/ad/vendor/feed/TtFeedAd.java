/*
 * Adapts an express native ad to FeedListener, with this instance acting as both interaction and
 * dislike callback. show stores the listener, registers this object and renders. The view reaches
 * onLoad only when rendering succeeds; a render failure goes to onRenderFail instead. Each
 * forwarding callback returns early while no listener is set.
 */
package ad.vendor.feed;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class TtFeedAd extends FeedAdapter implements TTNativeExpressAd.ExpressAdInteractionListener, TTAdDislike.DislikeInteractionCallback {
    private TTNativeExpressAd ad;
    private FeedListener listener;

    public TtFeedAd(TTNativeExpressAd ad) {
        this.ad = ad;
    }

    @Override
    public void show(Activity activity, FeedListener listener) {
        // Stored before registering and rendering so callbacks fired by the render see it; a later
        // show call replaces it.
        this.listener=listener;
        ad.setExpressInteractionListener(this);
        ad.setDislikeCallback(activity, this);
        ad.render();
    }

    @Override
    public void onSelected(int i, String s, boolean b) {
        if (listener == null) {
            return;
        }
        // A dislike selection is reported as an error, with its position as the code and its
        // reason text as the message.
        listener.onError(i, s);
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onCancel() {

    }

    /**
     * Clicks and exposures are forwarded to the feed listener.
     */
    @Override
    public void onAdClicked(View view, int i) {
        if (listener == null) {
            return;
        }
        listener.onAdClick();
    }

    @Override
    public void onAdShow(View view, int i) {
        if (listener == null) {
            return;
        }
        listener.onExpose();
    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        if (listener == null) {
            return;
        }
        listener.onRenderFail(view, i, s);
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        if (listener == null) {
            return;
        }
        listener.onLoad(view);
    }
}
