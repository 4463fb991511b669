/*
 * Shows an already loaded express native view as a feed ad. show passes the feed listener to the
 * shared GdtAdLoader, when one was given, and then renders the view. This class never calls the
 * listener itself, so every callback the listener gets comes through that loader. With a null
 * loader the view still renders, but nothing reports back to the listener. The activity argument
 * is not used.
 */
package ad.vendor.feed;

import android.app.Activity;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import app.ads.gdt.GdtAdLoader;

public class GdtFeedAd extends FeedAdapter {

    private NativeExpressADView adView;
    private NativeExpressAD loader;
    private GdtAdLoader adLoader;

    /**
     * Both arguments are kept as given. adView must be non-null, because show renders it without a
     * check.
     */
    public GdtFeedAd(NativeExpressADView adView, GdtAdLoader adLoader) {
        this.adView = adView;
        this.adLoader = adLoader;
    }

    @Override
    public void show(Activity activity, FeedListener listener) {
        if (adLoader != null) {
            // The listener is registered before rendering so the render result can reach it.
            adLoader.setNativeExpressListener(listener);
        }

        NativeExpressAD.NativeExpressADListener nativeExpressADListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onNoAD(AdError adError) {
            }
        };
        // The loaded view is rendered; GdtAdLoader's listener hands it to onLoad.
        adView.render();
    }
}
