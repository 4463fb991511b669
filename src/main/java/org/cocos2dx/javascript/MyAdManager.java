package org.cocos2dx.javascript;

import ad.vendor.AdPlatform;
import app.ads.manager.AdConfig;
import app.ads.manager.AdLog;
import app.ads.manager.AdManager;
import app.ads.reward.RewardVideoCallback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTAdConfig;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's side of the ad manager: starts AdManager with the app's settings (res/values/ads.xml)
 * and shows the game's reward videos. The game hears each video's outcome once, through
 * MyAdManager.onRewardVideoBack('reward' | 'close' | 'jump' | 'error').
 */
public class MyAdManager {

    private static final String TAG = "MyAdManager";

    /**
     * Set while a reward video plays, so GlobalActivityLifecycle offers the skip bar on its screen.
     */
    public static boolean isCanJump = false;

    private static MyAdManager myAdManager;

    private boolean rewarded;
    private boolean told;

    private final RewardVideoCallback rewardVideoCallback = new RewardVideoCallback() {
        @Override
        public void onAdClick() {
            AdLog.debug(TAG, "reward video clicked");
        }

        @Override
        public void onVideoStart() {
            isCanJump = true;
        }

        @Override
        public void onClose() {
            isCanJump = false;
            tellGame(rewarded ? "reward" : "close");
        }

        @Override
        public void onReward() {
            rewarded = true;
        }

        @Override
        public void onAppInstalled(String packageName) {
            AdLog.debug(TAG, "installed from reward video: %s", packageName);
        }

        @Override
        public void onError(int errCode, String errDesc) {
            AdLog.error(TAG, "reward video error %d: %s", errCode, errDesc);
            isCanJump = false;
            tellGame("error");
        }
    };

    public static MyAdManager getInstance() {
        if (myAdManager == null) {
            myAdManager = new MyAdManager();
        }
        return myAdManager;
    }

    /**
     * Started by AppActivity: hands the app's ad settings to AdManager.
     */
    public void init(Application application) {
        AdManager.getInstance().init(application, new AppAdConfig(application));
    }

    /**
     * Called by the game: shows a reward video over the game's activity.
     */
    public static void showRewardVideo() {
        getInstance().showRewardVideo((Activity) Cocos2dxActivity.getContext());
    }

    void showRewardVideo(final Activity activity) {
        activity.runOnUiThread(() -> {
            rewarded = false;
            told = false;
            // no platform at all: AdManager only shows its toast, so the game is told here
            if (AdManager.getInstance().loadAndShowRewardVideo(activity, rewardVideoCallback) == null) {
                tellGame("error");
            }
        });
    }

    /**
     * Called when the player gives up the reward from the skip bar's dialog.
     */
    public void myJumpRewardVideo() {
        isCanJump = false;
        tellGame("jump");
    }

    private void tellGame(String result) {
        if (told) {
            return;
        }
        told = true;
        Utility.callJavaScript(String.format("MyAdManager.onRewardVideoBack('%s')", result));
    }

    /**
     * The app's AdConfig, read from res/values/ads.xml: app ids, and ad ids and rates per platform
     * indexed by AdType code. Each type lists Pangle and every platform that has an app id.
     */
    static class AppAdConfig extends AdConfig {

        private final Context context;
        private final SparseArray<String[]> adIds = new SparseArray<>();
        private final SparseArray<int[]> rates = new SparseArray<>();

        AppAdConfig(Context context) {
            this.context = context;
            Resources res = context.getResources();
            adIds.put(AdPlatform.TT.getSdkType(), res.getStringArray(R.array.ad_ids_tt));
            adIds.put(AdPlatform.GDT.getSdkType(), res.getStringArray(R.array.ad_ids_gdt));
            adIds.put(AdPlatform.KS.getSdkType(), res.getStringArray(R.array.ad_ids_ks));
            rates.put(AdPlatform.TT.getSdkType(), res.getIntArray(R.array.ad_rates_tt));
            rates.put(AdPlatform.GDT.getSdkType(), res.getIntArray(R.array.ad_rates_gdt));
            rates.put(AdPlatform.KS.getSdkType(), res.getIntArray(R.array.ad_rates_ks));

            List<AdPlatform> platforms = new ArrayList<>();
            platforms.add(AdPlatform.TT);
            if (getAppId4GDT() != null) {
                platforms.add(AdPlatform.GDT);
            }
            if (getAppId4KS() != null) {
                platforms.add(AdPlatform.KS);
            }
            configSupportAdPlatforms4OpenScreen(platforms);
            configSupportAdPlatforms4NativeExpress(platforms);
            configSupportAdPlatforms4RewardVideo(platforms);
            configSupportAdPlatforms4DrawVideo(platforms);
            configSupportAdPlatforms4Banner(platforms);
            configSupportAdPlatforms4InteractionExpressAd(platforms);
        }

        private String appId(int id) {
            String appId = context.getString(id);
            return TextUtils.isEmpty(appId) ? null : appId;
        }

        @Override
        public String getAppId4KS() {
            return appId(R.string.ad_app_id_ks);
        }

        @Override
        public String getAppId4GDT() {
            return appId(R.string.ad_app_id_gdt);
        }

        @Override
        public String getAppName() {
            return context.getString(R.string.app_name);
        }

        @Override
        public Context getAppContext() {
            return context;
        }

        // The loaders pass the platform's sdk type first and the AdType code second.
        @Override
        public String getAdIdFromType(int platform, int adType) {
            String[] ids = adIds.get(platform);
            return ids == null || adType >= ids.length ? null : ids[adType];
        }

        @Override
        public int getRate(int platformType, int adType) {
            int[] platformRates = rates.get(platformType);
            return platformRates == null || adType >= platformRates.length ? -1 : platformRates[adType];
        }

        @Override
        public TTAdConfig getTTAdConfig() {
            return new TTAdConfig.Builder()
                    .appId(context.getString(R.string.ad_app_id_tt))
                    .appName(getAppName())
                    .build();
        }
    }
}
