package cn.zenbedex.android.device.telephony;

import android.content.Context;

/**
 * Defers the call to DeviceInfo.getContextData until resolve() runs, keeping the context captured
 * at creation.
 */
final class ContextProvider2 implements ReflectiveResolver {
    private final Context context;

    private ContextProvider2(Context context) {
        this.context = context;
    }

    static ContextProvider2 create(Context context) {
        return new ContextProvider2(context);
    }

    @Override
    public Object resolve() {
        return DeviceInfo.getContextData(this.context);
    }
}
