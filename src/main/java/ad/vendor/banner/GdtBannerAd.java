package ad.vendor.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerView;

import app.ads.gdt.GdtAdLoader;

/**
 * Banner wrapper that only registers the listener with GdtAdLoader; the container argument is not
 * used.
 */
public class GdtBannerAd extends BannerAdapter {

    private UnifiedBannerView bannerView;
    private GdtAdLoader adLoader;

    public GdtBannerAd(UnifiedBannerView bannerView, GdtAdLoader adLoader) {
        this.bannerView = bannerView;
        this.adLoader = adLoader;
    }

    @Override
    public void show(Activity activity, ViewGroup adContainer, BannerListener listener) {
        // adLoader is dereferenced without a null check, so this adapter needs a non-null loader.
        adLoader.setBannerListener(listener);
    }

}
