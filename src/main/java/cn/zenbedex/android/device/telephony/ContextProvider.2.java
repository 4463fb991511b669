package cn.zenbedex.android.device.telephony;

import android.content.Context;

import cn.zenbedex.android.device.telephony.supplier.Supplier;

/**
 * Holds a context for a deferred DeviceInfo.collectContext call. The field is not final, unlike
 * its sibling suppliers.
 */
final class ContextProvider implements Supplier {

    private Context context;

    private ContextProvider(Context context) {
        this.context = context;
    }

    public static ContextProvider create(Context context) {
        return new ContextProvider(context);
    }

    @Override
    public Object get() {
        return DeviceInfo.collectContext(context);
    }
}
