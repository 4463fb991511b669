package cn.zenbedex.android.device.telephony;

import android.content.Context;

/**
 * Defers the call to DeviceInfo.getContextData until resolve() runs, keeping the context captured
 * at creation.
 */
final class ContextDataProvider implements ReflectiveResolver {
    private final Context context;

    private ContextDataProvider(Context context) {
        this.context = context;
    }

    static ContextDataProvider create(Context context) {
        return new ContextDataProvider(context);
    }

    @Override
    public Object resolve() {
        return DeviceInfo.getContextData(this.context);
    }
}
