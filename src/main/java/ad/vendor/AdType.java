/*
 * Enumerates the ad formats. Each format pairs a display label with an integer code from 0 to 6,
 * and getCode returns that code; the label has no getter.
 */
package ad.vendor;

public enum AdType {
    OPEN_SCREEN("开屏广告", 0),
    INFO_DRAW_AD("信息流广告", 1),
    REWARD_VIDEO_AD("激励视频", 2),
    FULL_SCREEN_VIDEO_AD("全屏视频广告", 3),
    DRAW_VIDEO_AD("draw视频", 4),
    BANNER_AD("banner ad", 5),
    INSERT_SCREEN_AD("插屏广告",6)

    ;

    private String label;
    private int code;

    private AdType(String label, int code) {
        this.label = label;
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
