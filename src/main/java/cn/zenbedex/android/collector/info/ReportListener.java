package cn.zenbedex.android.collector.info;

/**
 * Callback through which a collector hands itself back once its info is ready to report.
 */
public interface ReportListener {
    /**
     * Notify info to report
     *
     * @param report the info to report
     */
    void onReport(InfoProvider report);
}
