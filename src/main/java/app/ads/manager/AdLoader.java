package app.ads.manager;

import ad.vendor.interstitial.InterstitialAdapter;
import ad.vendor.banner.BannerAdapter;
import ad.vendor.feed.FeedAdapter;
import app.ads.reward.RewardVideoAdapter;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * One implementation per ad platform. prepare is called once each time the loaders are rebuilt,
 * before any load.
 */
public interface AdLoader {
    void prepare();
    void loadRewardVideo(AdCallback<RewardVideoAdapter> callback);
    void loadNativeExpress(AdRequest request, AdCallback<FeedAdapter> callback);
    void loadBanner(Activity activity, ViewGroup bannerContainer, AdCallback<BannerAdapter> callback);
    void loadInteractionExpress(Activity activity, AdCallback<InterstitialAdapter> callback);
}
