/*
 * Keeps a Context and a TelephonyManager given at creation, and on every get call passes both to
 * DeviceInfo.collectTelephony and returns its result.
 */
package cn.zenbedex.android.device.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

import cn.zenbedex.android.device.telephony.supplier.Supplier;

final class TelephonyInfoSupplier implements Supplier {

    private final Context context;
    private final TelephonyManager telephonyManager;

    private TelephonyInfoSupplier(Context context, TelephonyManager telephonyManager) {
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    /**
     * The constructor is private, so this factory is the only way to build one; both final
     * references are stored as given.
     */
    static TelephonyInfoSupplier create(Context context, TelephonyManager telephonyManager) {
        return new TelephonyInfoSupplier(context, telephonyManager);
    }

    @Override
    public Object get() {
        return DeviceInfo.collectTelephony(context, telephonyManager);
    }
}
