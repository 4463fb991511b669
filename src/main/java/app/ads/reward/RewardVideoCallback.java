package app.ads.reward;

/**
 * 激励视频广告回调接口
 */

public interface RewardVideoCallback {
    /**
     * 广告被点击*/
    void onAdClick();
    /**
     * 广告显示了*/
    void onVideoStart();
    /**
     * 广告被关闭*/
    void onClose();
    /**
     * 广告获取到了奖励*/
    void onReward();
    /**
     * app安装了，针对app下载广告*/
    void onAppInstalled(String packageName);
    /**
     * 出现了错误*/
    void onError(int errCode, String errDesc);
}
