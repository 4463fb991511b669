package app.ads.manager;

import ad.vendor.AdPlatform;
import ad.vendor.AdType;
import ad.vendor.banner.BannerAdapter;
import ad.vendor.banner.BannerListener;
import ad.vendor.feed.FeedAdapter;
import ad.vendor.feed.FeedListener;
import ad.vendor.interstitial.InterstitialAdapter;
import ad.vendor.interstitial.InterstitialListener;
import app.ads.reward.RewardVideoAdapter;
import app.ads.reward.RewardVideoCallback;
import ads.kuaishou.KsAdLoader;
import ads.kuaishou.KsSdkInitializer;
import ads.pangle.TtAdLoader;
import app.ads.gdt.GdtAdLoader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zhongshi.ad.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AdManager {



    private AdPlatform loadBaseRewardVideo(final Activity activity, final RewardVideoCallback callback) {
        AdLog.debug(TAG, "异步请求base reward video");

        return loadFixedPlatformRewardVideo(adConfig.getBaseRewardVideoPlatform(),activity,callback,true);
    }

    /**
     * Requests a reward video from one platform and shows it on the main thread. On failure it
     * retries once through the base platform, and isBaseReward stops a second retry. Returns the
     * requested platform, not the one that finally served the ad. A platform with no registered
     * loader fails as a failed load does.
     */
    private AdPlatform loadFixedPlatformRewardVideo(final AdPlatform platform, final Activity activity, final RewardVideoCallback callback, final boolean isBaseReward) {
        trace +="=loadFixedPlatform4RewardVideo=1=;";
        AdLoader adLoader = platformLoaders.get(platform);


        handler.post(() -> showLoadingToast(activity));
        trace +="=loadFixedPlatform4RewardVideo=2=;";


        AdCallback<RewardVideoAdapter> loadCallback = new AdCallback<RewardVideoAdapter>() {
            @Override
            public void onSuccess(final RewardVideoAdapter ad) {
                handler.post(() -> ad.show(activity, callback));
            }

            @Override
            public void onFail(int code, String message) {
                handler.post(() -> showLoadFailToast(activity));

                AdPlatform baseRewardVideoPlatform = adConfig.getBaseRewardVideoPlatform();

                // The error reaches the caller only after the base attempt has also failed, or
                // when no base platform is set. Otherwise the fallback load reports success or
                // error itself.
                if (isBaseReward || baseRewardVideoPlatform==null){
                    handler.post(() -> {
                        if (callback != null) {
                            callback.onError(code, message);
                        }
                    });
                }else{
                    // The base attempt posts its own loading toast, so a failed first load shows
                    // both a fail toast and a new loading toast.
                    loadBaseRewardVideo(activity,callback);
                }
            }

            private void showLoadFailToast(Activity activity) {
                showToast(activity,"视频加载失败，请稍后再试");
            }
        };
        if (adLoader == null) {
            loadCallback.onFail(-1, "no loader for " + platform);
        } else {
            adLoader.loadRewardVideo(loadCallback);
        }
        return platform;
    }

    private void showToast(Context context, String msg) {
        //显示自定义布局
        Toast toast = new Toast(context);
        //setGravity用来设置Toast显示的位置，相当于xml中的android:gravity或android:layout_gravity
        toast.setGravity(Gravity.CENTER, 0, 0);
        //创建文本显示的TextView
        TextView tv = new TextView(context);
        //设置显示的文本内容
        tv.setText(msg);
        //设置字体颜色
        tv.setTextColor(Color.WHITE);
        //设置显示背景
        tv.setBackgroundResource(R.drawable.half_black_round_bg);
        //设置文本到边界的空隙大小
        tv.setPadding(40, 40, 40, 40);
        //调用setView显示TextView
        toast.setView(tv);
        //设置显示时间
        toast.setDuration(Toast.LENGTH_SHORT);
        //显示Toast
        toast.show();
    }

    private AdPlatform pickBannerPlatform() {
        return pickRandomPlatform(typeBanner, bannerPlatforms, bannerRates);
    }

    private AdPlatform pickInteractionPlatform() {
        return pickRandomPlatform(typeInteractionExpress, interactionExpressPlatforms, interactionExpressRates);
    }

    private AdPlatform pickNativeExpressPlatform() {
        return pickRandomPlatform(typeNativeExpress, nativeExpressPlatforms, nativeExpressRates);
    }

    /**
     * Weighted random choice of a platform for one ad type. platformRates holds the 1-based
     * inclusive range for each platform, and this.totalRates[adType] holds the total from the
     * last refreshRates. Returns null only when the platform list is empty.
     */
    private AdPlatform pickRandomPlatform(final int adType, List<AdPlatform> platforms, Map<AdPlatform, int[]> platformRates) {

        String adTypeStr = typeName(adType);

        AdLog.debug(TAG, "【start】 calculateRandomPlatform for ad :%s", adTypeStr);

        int random;
        AdPlatform destPlatform = null;
        int totalRate = this.totalRates[adType];
        if (totalRate>=1){
            // rate ranges start at 1, so draw from [1, totalRate]
            random = this.random.nextInt(this.totalRates[adType]) + 1;
        }else{
            // With a total of 0 no range can contain 0, because every range starts at 1 or higher.
            // The loop then finds nothing and the round-robin fallback below decides.
            random = 0;
        }

        for(AdPlatform platform : platforms) {
            int[] rate = platformRates.get(platform);
            // Platforms with no range entry are skipped. computeRates drops zero-rate platforms
            // from the list, but the rate map is never cleared, so entries from an earlier refresh
            // can remain.
            if(rate == null) {
                continue;
            }

            AdLog.debug(TAG, "calculateRandomPlatform random =%d, rate{%d,%d}", random, rate[0], rate[1]);
            if(rate[0] <= random && random <= rate[1]) {
                destPlatform = platform;
                break;
            }

        }

        if(destPlatform != null) {
            AdLog.debug(TAG, "【end】 calculateRandomPlatform for ad :%s, dest platform :%s", adTypeStr,destPlatform.getCode());
        } else {
            if (platforms.size()>0){
                // With no range hit, the head of the list is used and moved to the tail. Repeated
                // misses therefore rotate through the platforms, and this changes the shared
                // member list in place.
                destPlatform = platforms.remove(0);
                AdLog.error(TAG, "【end】 calculateRandomPlatform for ad :%s, dest platform is null, then use support platform list top:%s", adTypeStr,destPlatform.getCode());
                platforms.add(destPlatform);
            }else{
                destPlatform = null;
                AdLog.error(TAG, "【end】 calculateRandomPlatform for ad :%s, dest platform is null", adTypeStr);
            }
        }

        return destPlatform;
    }

    private AdPlatform pickRewardVideoPlatform() {
        return pickRandomPlatform(typeRewardVideo, rewardVideoPlatforms, rewardVideoRates);
    }

    /**
     * Turns each platform's rate into a contiguous 1-based inclusive range and returns their sum.
     * For example, rates 30, 0 and 70 give {1,30} for the first, drop the second, and give
     * {31,100} for the third, with a total of 100. Mutates platforms by removing zero-rate entries
     * and writes into platformRates.
     */
    private int computeRates(List<AdPlatform> platforms, int videoType, Map<AdPlatform, int[]> platformRates, String adTypeStr) {
        int totalRate = 0;
        int start = 0;
        int rate;
        List<AdPlatform> zeroRatePlatforms = new ArrayList<>();

        for(AdPlatform platform : platforms) {
            rate = adConfig.getRate(platform.getSdkType(), videoType);
            AdLog.debug(TAG, "广告平台：%s, 广告类型：%s, 服务下发的rate=%d",platform.getCode(), adTypeStr,rate);
            // no rate from the config: use the platform's local default for this ad type
            if (rate < 0) {
                if (videoType==AdType.DRAW_VIDEO_AD.getCode()) {
                    rate = platform.getDrawVideoRate();
                } else if (videoType == AdType.REWARD_VIDEO_AD.getCode()) {
                    rate = platform.getRewardVideoRate();
                } else if (videoType == AdType.OPEN_SCREEN.getCode()) {
                    rate = platform.getOpenScreenRate();
                } else if (videoType == AdType.INFO_DRAW_AD.getCode()) {
                    rate = platform.getNativeExpressRate();
                } else if (videoType == AdType.BANNER_AD.getCode()) {
                    rate = platform.getBannerRate();
                } else if (videoType == AdType.INSERT_SCREEN_AD.getCode()) {
                    rate = platform.getInteractionExpressRate();
                } else {
                    rate = 0;
                }
            }

            AdLog.debug(TAG, "广告平台：%s, 广告类型：%s, 本地比较后rate=%d",platform.getCode(), adTypeStr,rate);


            // A platform with rate 0 gets no range and is removed from the list, so it can only be
            // picked if it comes back through a later refresh.
            if(rate == 0) {
                zeroRatePlatforms.add(platform);
            } else {
                totalRate += rate;
                int[] rates = new int[2];
                rates[0] = start + 1;
                start += rate;
                rates[1] = start;
                AdLog.debug(TAG, "广告平台：%s, 广告类型：%s, 本地比较后rate range【%d,%d】",platform.getCode(), adTypeStr,rates[0], rates[1]);
                platformRates.put(platform, rates);
            }
        }

        // Zero-rate platforms are removed only after the loop, because removing them inside the
        // for-each would throw ConcurrentModificationException.
        if(zeroRatePlatforms.size() > 0) {
            for(AdPlatform platform : zeroRatePlatforms) {
                platforms.remove(platform);
            }
        }
        zeroRatePlatforms.clear();

        return totalRate;
    }

    private String typeName(final int adType) {
        String adTypeStr = "";
        switch (adType){
            case typeDrawVideo:
                adTypeStr = "DRAW_VIDEO（Draw视频）";
                break;
            case typeRewardVideo:
                adTypeStr = "REWARD_VIDEO(激励视频）";
                break;
            case typeNativeExpress:
                adTypeStr = "NATIVE_EXPRESS(原生广告）";
                break;
            case typeOpenScreen:
                adTypeStr = "OPEN_SCREEN（开屏）";
                break;
            case typeBanner:
                adTypeStr = "BANNER";
                break;
            case typeInteractionExpress:
                adTypeStr = "INTERACTION_EXPRESS(插屏广告）";
                break;
            default:adTypeStr = "NONE["+adType+"]";break;
        }
        return adTypeStr;
    }

    private List<AdPlatform> getBannerPlatforms() {
        return adConfig.getSupportAdPlatform4Banner();
    }

    private List<AdPlatform> getDrawVideoPlatforms() {
        return adConfig.getSupportAdPlatform4DrawVideo();
    }

    private List<AdPlatform> getInteractionPlatforms() {
        return adConfig.getSupportAdPlatform4InteractionExpressAd();
    }

    private List<AdPlatform> getNativeExpressPlatforms() {
        return adConfig.getSupportAdPlatform4NativeExpress();
    }

    private List<AdPlatform> getOpenScreenPlatforms() {
        return adConfig.getSupportAdPlatform4OpenScreen();
    }

    private List<AdPlatform> getRewardVideoPlatforms() {
        return adConfig.getSupportAdPlatform4RewardVideo();
    }

    public static AdManager getInstance() {
        return AdManager.Holder.INSTANCE;
    }

    private String platformsToString(List<AdPlatform> platforms){
        if(platforms == null || platforms.isEmpty()) {
            return "【empty】";
        }

        StringBuilder sb = new StringBuilder(32);
        sb.append("【");

        for(AdPlatform platform : platforms) {
            sb.append(platform.getCode()).append("】，");
            sb.append("【");
        }
        sb.append("size=").append(platforms.size()).append("】");

        return sb.toString();
    }

    private void showNoPlatformToast(Activity activity) {
        showToast(activity,"无可用的广告平台，请重启游戏再试！");
    }

    private void showLoadingToast(Activity activity) {
        showToast(activity,"正在加载视频...");
    }

    /**
     * Lazy holder idiom: the singleton is created on the first getInstance call, with thread
     * safety given by class initialization.
     */
    final static class Holder {
        final static AdManager INSTANCE = new AdManager();
    }

    /**
     * Entry point for reward videos. The weighted pick is tried first, then the first configured
     * platform. With no platform at all it shows a toast and returns null without calling the
     * callback.
     */
    public AdPlatform loadAndShowRewardVideo(final Activity activity, final RewardVideoCallback callback) {
        trace = "=loadAndShowRewardVideo=1=;";
        // pickRewardVideoPlatform already falls back to the head of rewardVideoPlatforms, so a
        // null here means that refreshed list is empty. The config list used below may still hold
        // zero-rate platforms.
        AdPlatform destPlatform = pickRewardVideoPlatform();
        if(destPlatform == null) {
            List<AdPlatform> platforms = getRewardVideoPlatforms();
            trace += "=loadAndShowRewardVideo=2=size="+platforms.size()+"="+rewardVideoPlatforms.size();

            if(platforms.size() > 0) {
                trace += "=loadAndShowRewardVideo=4=;";

                destPlatform = platforms.get(0);
            } else {
                trace += "=loadAndShowRewardVideo=5=;";

                handler.post(() -> showNoPlatformToast(activity));
                return null;
            }
        }
        trace += "=loadAndShowRewardVideo=3=;";


        return loadFixedPlatformRewardVideo(destPlatform,activity,callback,false);

    }

    public void loadNativeExpress(AdRequest request, final Activity activity, final FeedListener listener) {
        AdPlatform destPlatform = pickNativeExpressPlatform();
        if(destPlatform == null) {
            List<AdPlatform> platforms = getNativeExpressPlatforms();
            if(platforms.size() <= 0) {
                AdLog.debug(TAG, "loadNativeExpress dest platform is null,then return!");
                return;
            }
            destPlatform = platforms.get(0);
        }

        // A chosen platform with no loader, for example a KS or GDT platform listed in the config
        // whose app id is null, reports an error.
        AdLoader adLoader = platformLoaders.get(destPlatform);
        if (adLoader == null) {
            if (listener != null) {
                listener.onError(-1, "no loader for " + destPlatform);
            }
            return;
        }
        adLoader.loadNativeExpress(request, new AdCallback<FeedAdapter>() {
            @Override
            public void onSuccess(final FeedAdapter ad) {
                handler.post(() -> ad.show(activity, listener));
            }

            @Override
            public void onFail(int code, String message) {
                handler.post(() -> {
                    if (listener != null) {
                        // The platform's own code and message are replaced by a fixed -102 error.
                        listener.onError(-102, "load native express failed");
                    }
                });
            }
        });
    }

    public void loadBanner(final Activity activity, final ViewGroup bannerContainer, final BannerListener listener) {
        AdPlatform destPlatform = pickBannerPlatform();
        if(destPlatform == null) {
            List<AdPlatform> platforms = getBannerPlatforms();
            if(platforms.size() <= 0) {
                AdLog.error(TAG, "当前未banner配置支持的广告平台");
                if (listener != null) {
                    listener.onError(-1, "请确认后台或者本地配置了banner支持的广告平台！");
                }
                return;
            }
            destPlatform = platforms.get(0);
        }

        AdLoader adLoader = platformLoaders.get(destPlatform);
        if (adLoader == null) {
            if (listener != null) {
                listener.onError(-1, "no loader for " + destPlatform);
            }
            return;
        }
        adLoader.loadBanner(activity, bannerContainer, new AdCallback<BannerAdapter>() {
            @Override
            public void onSuccess(BannerAdapter ad) {
                // Unlike the reward and native paths, banner and interstitial callbacks are not
                // posted to the main handler. They run on whatever thread the loader calls back
                // on.
                ad.show(activity, bannerContainer, listener);
            }

            @Override
            public void onFail(int code, String message) {
                if (listener != null) {
                    listener.onError(code, message);
                }
            }
        });
    }

    public void loadInteractionExpress(final Activity activity, final InterstitialListener listener) {
        AdPlatform destPlatform = pickInteractionPlatform();
        if(destPlatform == null) {
            List<AdPlatform> platforms = getInteractionPlatforms();
            if(platforms.size() <= 0) {
                AdLog.error(TAG, "当前未给插屏广告配置支持的广告平台");
                if (listener != null) {
                    listener.onError(-1, "请确认后台或者本地配置了插屏广告支持的广告平台！");
                }
                return;
            }
            destPlatform = platforms.get(0);
        }

        AdLoader adLoader = platformLoaders.get(destPlatform);
        if (adLoader == null) {
            if (listener != null) {
                listener.onError(-1, "no loader for " + destPlatform);
            }
            return;
        }
        adLoader.loadInteractionExpress(activity, new AdCallback<InterstitialAdapter>() {
            @Override
            public void onSuccess(InterstitialAdapter ad) {
                ad.show(activity, listener);
            }

            @Override
            public void onFail(int code, String message) {
                if (listener != null) {
                    listener.onError(code, message);
                }
            }
        });
    }


    public AdConfig getConfig() {
        return adConfig;
    }

    /**
     * Must be called before any load. adConfig is used by every pick and load, and platformLoaders
     * stays empty until reloadPlatforms runs.
     */
    public void init(Context context, AdConfig adConfig) {
        AdLog.error(TAG, "init start");

        this.adConfig = adConfig;
        if (adConfig.getAppId4KS()!=null){
            KsSdkInitializer.initSdk(context,adConfig);
        }

        reloadPlatforms(true);

        AdLog.error(TAG, "init end");
    }

    /**
     * Rebuilds each type's platform list, range map and total from adConfig. Each config list is
     * copied before computeRates so that removing zero-rate platforms does not change the config's
     * own lists.
     */
    public void refreshRates() {
        drawVideoPlatforms.clear();
        List<AdPlatform> drawVideoPlatforms = getDrawVideoPlatforms();
        List<AdPlatform> drawVideoPlatforms0 = new ArrayList<>();
        drawVideoPlatforms0.addAll(drawVideoPlatforms);
        int totalRateForDrawVideo = computeRates(drawVideoPlatforms0, AdType.DRAW_VIDEO_AD.getCode(), drawVideoRates,"Draw Video");
        this.drawVideoPlatforms.addAll(drawVideoPlatforms0);
        AdLog.debug(TAG, "init draw video config:%s,draw video total rate =%d",  platformsToString(this.drawVideoPlatforms),totalRateForDrawVideo);
        // Index matches the type constants used by pickRandomPlatform, so the total must be stored
        // under the same index as the list it came from.
        totalRates[typeDrawVideo] = totalRateForDrawVideo;
        rewardVideoPlatforms.clear();
        List<AdPlatform> rewardVideoPlatforms = getRewardVideoPlatforms();

        List<AdPlatform> rewardVideoPlatforms0 = new ArrayList<>();
        rewardVideoPlatforms0.addAll(rewardVideoPlatforms);

        int totalRateForRewardVideo = computeRates(rewardVideoPlatforms0, AdType.REWARD_VIDEO_AD.getCode(), rewardVideoRates, "Reward Video");
        this.rewardVideoPlatforms.addAll(rewardVideoPlatforms0);

        AdLog.debug(TAG, "init reward video config:%s,reward video total rate =%d",  platformsToString(this.rewardVideoPlatforms),totalRateForRewardVideo);
        totalRates[typeRewardVideo] = totalRateForRewardVideo;
        nativeExpressPlatforms.clear();
        List<AdPlatform> nativeExpressPlatforms = getNativeExpressPlatforms();
        List<AdPlatform> nativeExpressPlatforms0 = new ArrayList<>();
        nativeExpressPlatforms0.addAll(nativeExpressPlatforms);
        // Native express rates are looked up under INFO_DRAW_AD, not under a native express ad
        // type.
        int totalRateForNativeExpress = computeRates(nativeExpressPlatforms0, AdType.INFO_DRAW_AD.getCode(), nativeExpressRates,"Native Ad");
        totalRates[typeNativeExpress] = totalRateForNativeExpress;
        this.nativeExpressPlatforms.addAll(nativeExpressPlatforms0);
        AdLog.debug(TAG, "init native express config:%s,native express  total rate =%s", platformsToString(this.nativeExpressPlatforms),totalRateForNativeExpress);
        openScreenPlatforms.clear();
        List<AdPlatform> openScreenPlatforms = getOpenScreenPlatforms();
        List<AdPlatform> openScreenPlatforms0 = new ArrayList<>();
        openScreenPlatforms0.addAll(openScreenPlatforms);
        int totalRateForOpenScreen = computeRates(openScreenPlatforms0, AdType.OPEN_SCREEN.getCode(), openScreenRates,"OpenScreen");
        totalRates[typeOpenScreen] = totalRateForOpenScreen;
        this.openScreenPlatforms.addAll(openScreenPlatforms0);
        AdLog.debug(TAG, "init open screen config:%s, openScreen total rate =%d", platformsToString(this.openScreenPlatforms),totalRateForOpenScreen);
        bannerPlatforms.clear();
        List<AdPlatform> bannerPlatforms = getBannerPlatforms();
        List<AdPlatform> bannerPlatforms0 = new ArrayList<>();
        bannerPlatforms0.addAll(bannerPlatforms);

        int totalRateForBanner = computeRates(bannerPlatforms0, AdType.BANNER_AD.getCode(), bannerRates,"Banner");
        totalRates[typeBanner] = totalRateForBanner;
        
        this.bannerPlatforms.addAll(bannerPlatforms0);
        AdLog.debug(TAG, "init banner config:%s, banner total rate =%d",  platformsToString(this.bannerPlatforms),totalRateForBanner);
        interactionExpressPlatforms.clear();
        List<AdPlatform> interactionExpressPlatforms = getInteractionPlatforms();
        List<AdPlatform> interactionExpressPlatforms0 = new ArrayList<>();
        interactionExpressPlatforms0.addAll(interactionExpressPlatforms);

        int totalRateForInteractionExpress = computeRates(interactionExpressPlatforms0, AdType.INSERT_SCREEN_AD.getCode(), interactionExpressRates,"INSERT_SCREEN");
        totalRates[typeInteractionExpress] = totalRateForInteractionExpress;
        this.interactionExpressPlatforms.addAll(interactionExpressPlatforms0);
        AdLog.debug(TAG, "init interactionExpress(插屏） config:%s, interactionExpress total rate =%d",  platformsToString(this.interactionExpressPlatforms),totalRateForInteractionExpress);
    }


    /**
     * Replaces all loaders, then recomputes rates. TT is always registered, while KS and GDT are
     * registered only when their app id is non-null. isFirstLoad is not read.
     */
    public void reloadPlatforms(boolean isFirstLoad) {
        platformLoaders.clear();

        if (adConfig.getAppId4KS()!=null){
            AdLoader ksAdLoader = new KsAdLoader(adConfig);
            ksAdLoader.prepare();
            platformLoaders.put(AdPlatform.KS,ksAdLoader);
        }
        AdLoader ttAdLoader = new TtAdLoader(adConfig);
        ttAdLoader.prepare();
        platformLoaders.put(AdPlatform.TT,ttAdLoader);

        if (adConfig.getAppId4GDT()!=null){
            AdLoader gdtAdLoader = new GdtAdLoader(adConfig);
            gdtAdLoader.prepare();
            platformLoaders.put(AdPlatform.GDT,gdtAdLoader);
        }

        refreshRates();
    }


    private Map<AdPlatform, AdLoader> platformLoaders = new HashMap<>();

    private AdConfig adConfig;



    private List<AdPlatform> drawVideoPlatforms = new ArrayList<>();
    private List<AdPlatform> rewardVideoPlatforms = new ArrayList<>();
    private List<AdPlatform> nativeExpressPlatforms = new ArrayList<>();
    private List<AdPlatform> openScreenPlatforms = new ArrayList<>();
    private List<AdPlatform> bannerPlatforms = new ArrayList<>();
    private List<AdPlatform> interactionExpressPlatforms = new ArrayList<>();
    /**
     * Per-type rate totals, indexed by the type constants below, so its size must stay equal to
     * the number of types.
     */
    private int[] totalRates = new int[6];
    private final int typeDrawVideo = 0;
    private final int typeRewardVideo = 1;
    private final int typeNativeExpress = 2;
    private final int typeOpenScreen = 3;
    private final int typeBanner = 4;
    private final int typeInteractionExpress = 5;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Map<AdPlatform, int[]> drawVideoRates = new HashMap<>();
    private Map<AdPlatform, int[]> rewardVideoRates = new HashMap<>();
    private Map<AdPlatform, int[]> nativeExpressRates = new HashMap<>();
    private Map<AdPlatform, int[]> openScreenRates = new HashMap<>();
    private Map<AdPlatform, int[]> bannerRates = new HashMap<>();
    private Map<AdPlatform, int[]> interactionExpressRates = new HashMap<>();
    private Map<AdPlatform, List<?>> platformExtras = new HashMap<>();
    private Random random = new Random();
    private final String TAG= "ADManager";
    public String trace ="";
    private AdManager() {
    }
}
