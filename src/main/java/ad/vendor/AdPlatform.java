package ad.vendor;

/**
 * Each constant carries, in order: code, sdkType, rewardVideoRate, drawVideoRate, nativeExpressRate,
 * openScreenRate, bannerRate, interactionExpressRate: the default rates AdManager uses for a type
 * the config gives no rate for. Reordering constructor parameters silently swaps these values.
 */
public enum AdPlatform {
    KS("kuai_shou", 2, 10, 0,10,10,0,10),
    TT("chuan_shan_jia", 0, 80, 80,80,80,50,80),
    GDT("gdt", 3, 10, 0,10,10,50,10);

    /**
     * Enum constructors are implicitly private; values are fixed at class load and never change
     * afterwards.
     */
    private AdPlatform(String code, int sdkType, int rewardVideoRate,int drawVideoRate,int nativeExpressRate,int openScreenRate,int bannerRate,int interactionExpressRate) {
        this.code = code;
        this.sdkType = sdkType;
        this.rewardVideoRate = rewardVideoRate;
        this.drawVideoRate = drawVideoRate;
        this.nativeExpressRate = nativeExpressRate;
        this.openScreenRate = openScreenRate;
        this.bannerRate = bannerRate;
        this.interactionExpressRate = interactionExpressRate;
    }

    private String code;
    private int sdkType;
    private int rewardVideoRate;
    private int drawVideoRate;
    private int nativeExpressRate;
    private int openScreenRate;
    private int bannerRate;
    private int interactionExpressRate;
    
    public int getBannerRate() {
        return bannerRate;
    }
    
    public int getDrawVideoRate() {
        return drawVideoRate;
    }
    public int getInteractionExpressRate() {
        return interactionExpressRate;
    }
    
    public int getNativeExpressRate() {
        return nativeExpressRate;
    }
    
    public int getOpenScreenRate() {
        return openScreenRate;
    }
    
    public int getSdkType() {
        return sdkType;
    }

    public String getCode() {
        return code;
    }

    public int getRewardVideoRate() {
        return rewardVideoRate;
    }

}
