/*
 * Plain stand-in for the Kuaishou (快手) SDK's load manager: a load answers at once through the
 * listener it was given, with the scene's count of ads when the scene has a position id (above 0)
 * and with error 40003 when it has none.
 */
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;

public class KsLoadManager {

    static final int NO_POS_ID = 40003;

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> adList);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> adList);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> adList);
    }

    /**
     * The Kuaishou SDK fetches ads over the network and calls back later. Each load here instead
     * runs its callbacks on the caller's thread before returning.
     */
    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        if (scene.getPosId() <= 0) {
            listener.onError(NO_POS_ID, "pos id is empty");
            return;
        }
        List<KsInterstitialAd> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, scene.getAdNum()); i++) {
            ads.add(new KsInterstitialAd(scene.getPosId()));
        }
        listener.onRequestResult(ads.size());
        listener.onInterstitialAdLoad(ads);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        if (scene.getPosId() <= 0) {
            listener.onError(NO_POS_ID, "pos id is empty");
            return;
        }
        List<KsRewardVideoAd> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, scene.getAdNum()); i++) {
            ads.add(new KsRewardVideoAd(scene.getPosId()));
        }
        listener.onRewardVideoResult(ads);
        listener.onRewardVideoAdLoad(ads);
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        if (scene.getPosId() <= 0) {
            listener.onError(NO_POS_ID, "pos id is empty");
            return;
        }
        List<KsFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, scene.getAdNum()); i++) {
            ads.add(new KsFeedAd(scene.getPosId()));
        }
        listener.onFeedAdLoad(ads);
    }
}
