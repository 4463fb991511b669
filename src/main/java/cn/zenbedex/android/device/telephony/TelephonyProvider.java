package cn.zenbedex.android.device.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Holds the context and TelephonyManager so each resolve() passes the same pair to
 * DeviceInfo.getTelephonyInfo.
 */
final class TelephonyProvider implements ReflectiveResolver {
    private Context context;
    private TelephonyManager telephonyManager;

    private TelephonyProvider(Context context, TelephonyManager telephonyManager) {
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    public static TelephonyProvider create(Context context, TelephonyManager telephonyManager) {
        return new TelephonyProvider(context, telephonyManager);
    }

    @Override
    public Object resolve() {
        return DeviceInfo.getTelephonyInfo(this.context, this.telephonyManager);
    }
}
