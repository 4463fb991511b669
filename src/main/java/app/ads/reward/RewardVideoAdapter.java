package app.ads.reward;

import android.app.Activity;

/**
 * Common base for each platform's reward video ad; subclasses own one loaded ad each.
 */
public abstract class RewardVideoAdapter {

    /**
     * 展示广告
     * @param activity 上下文
     * @param callback 广告回调接口
     */
    public  abstract void  show(Activity activity ,RewardVideoCallback callback);
}
