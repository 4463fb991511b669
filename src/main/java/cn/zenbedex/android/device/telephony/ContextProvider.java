package cn.zenbedex.android.device.telephony;

import android.content.Context;

import cn.zenbedex.android.device.telephony.supplier.Supplier;

/**
 * Holds a context for a deferred DeviceInfo read. The field is not final, unlike its sibling
 * suppliers.
 */
final class ContextProvider implements Supplier {

    /**
     * No null check is made; whatever context create received is handed to readContextValue on
     * every get call.
     */
    private Context context;

    private ContextProvider(Context context) {
        this.context = context;
    }

    public static ContextProvider create(Context context) {
        return new ContextProvider(context);
    }

    @Override
    public Object get() {
        return DeviceInfo.readContextValue(context);
    }
}
