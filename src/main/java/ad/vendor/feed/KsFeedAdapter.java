/*
 * Adapts a loaded feed ad to FeedListener. The constructor applies one shared play config with
 * sound off and dataFlowAutoStart disabled. show attaches the interaction callbacks and then hands
 * the ad's view to onLoad synchronously, before any show or click event.
 */
package ad.vendor.feed;

import android.app.Activity;
import android.view.View;

import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;

public class KsFeedAdapter extends FeedAdapter {



    /**
     * Built once and shared by every instance.
     */
    private static final KsAdVideoPlayConfig config = new KsAdVideoPlayConfig.Builder()
            .videoSoundEnable(false)
            .dataFlowAutoStart(false)
            .build();
    private KsFeedAd ad;

    public KsFeedAdapter(KsFeedAd ad) {
        this.ad=ad;
        ad.setVideoPlayConfig(config);
    }

    @Override
    public void show(Activity activity, FeedListener listener) {
        ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (listener != null)
                    listener.onAdClick();
            }

            @Override
            public void onAdShow() {
                if (listener != null)
                    listener.onExpose();
            }

            @Override
            public void onDislikeClicked() {
                // A dislike is reported as an error with code 0 and message onADClosed, so callers
                // see it as an error rather than a separate event.
                if (listener != null)
                    listener.onError(0,"onADClosed");
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }

        });
        // The view is fetched after the listener is attached, so show and click events on it are
        // forwarded.
        View feedView =  ad.getFeedView(activity);
        if (listener != null)
            listener.onLoad(feedView);
    }
}
