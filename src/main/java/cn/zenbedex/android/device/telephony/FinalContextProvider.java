/*
 * Wraps a context in a Supplier so DeviceInfo.readFinalContextValue runs only when get is called,
 * not when the wrapper is made.
 */
package cn.zenbedex.android.device.telephony;

import android.content.Context;

import cn.zenbedex.android.device.telephony.supplier.Supplier;

final class FinalContextProvider implements Supplier {

    private final Context context;

    private FinalContextProvider(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a new wrapper whose context never changes, so every get passes that same
     * context.
     */
    static FinalContextProvider create(Context context) {
        return new FinalContextProvider(context);
    }

    @Override
    public Object get() {
        return DeviceInfo.readFinalContextValue(context);
    }
}
