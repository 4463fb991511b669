package ad.vendor;

/**
 * Each constant carries, in order: code, sdkType, timeout, priority, exposureLimit, clickLimit,
 * requestCount, minInterval. Reordering constructor parameters silently swaps these values.
 */
public enum AdPlatform {
    KS("kuai_shou", 2, 10, 0,10,10,0,10),
    TT("chuan_shan_jia", 0, 80, 80,80,80,50,80),
    GDT("gdt", 3, 10, 0,10,10,50,10);

    /**
     * Enum constructors are implicitly private; values are fixed at class load and never change
     * afterwards.
     */
    private AdPlatform(String code, int sdkType, int timeout,int priority,int exposureLimit,int clickLimit,int requestCount,int minInterval) {
        this.code = code;
        this.sdkType = sdkType;
        this.timeout = timeout;
        this.priority = priority;
        this.exposureLimit = exposureLimit;
        this.clickLimit = clickLimit;
        this.requestCount = requestCount;
        this.minInterval = minInterval;
    }

    private String code;
    private int sdkType;
    private int timeout;
    private int priority;
    private int exposureLimit;
    private int clickLimit;
    private int requestCount;
    private int minInterval;
    
    public int getRequestCount() {
        return requestCount;
    }
    
    public int getPriority() {
        return priority;
    }
    public int getMinInterval() {
        return minInterval;
    }
    
    public int getExposureLimit() {
        return exposureLimit;
    }
    
    public int getClickLimit() {
        return clickLimit;
    }
    
    public int getSdkType() {
        return sdkType;
    }

    public String getCode() {
        return code;
    }

    public int getTimeout() {
        return timeout;
    }

}
