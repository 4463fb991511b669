package cn.zenbedex.android.device.telephony;

import android.content.Context;

/**
 * Runs the three collection steps in a fixed order, using the same key for each step and a
 * different type number.
 */
class TelephonyTask implements Runnable {
    private String key;
    private Context context;

    TelephonyTask(Context context, String key) {
        this.key = key;
        this.context = context;
    }

    @Override
    public void run() {
        // Any exception ends the remaining steps without a report. A failure in step one skips
        // steps two and three.
        try {
            TelephonyCollector.collectIds(context, TelephonyCollector.createParam(1, key));
            TelephonyCollector.collectTelephony(context, TelephonyCollector.createParam(2, key));
            TelephonyCollector.collectNetwork(context, TelephonyCollector.createParam(3, key));
        } catch (Exception ignored) {

        }
    }
}
