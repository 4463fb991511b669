/*
 * Wraps a context so DeviceInfo.readSecureContextValue runs only when get is called; create makes
 * a new wrapper each time, and get passes the stored context on every call.
 */
package cn.zenbedex.android.device.telephony;

import android.content.Context;

import cn.zenbedex.android.device.telephony.supplier.Supplier;

final class SecureContextProvider implements Supplier {

    private Context context;

    private SecureContextProvider(Context context) {
        this.context = context;
    }

    public static SecureContextProvider create(Context context) {
        return new SecureContextProvider(context);
    }

    @Override
    public Object get() {
        return DeviceInfo.readSecureContextValue(context);
    }
}
