package cn.zenbedex.android.device.telephony;

import android.content.Context;

/**
 * Defers the call to DeviceInfo.getContextInfo until resolve() runs, keeping the context captured
 * at creation.
 */
final class ContextInfoProvider implements ReflectiveResolver {
    private final Context context;

    private ContextInfoProvider(Context context) {
        this.context = context;
    }

    static ContextInfoProvider create(Context context) {
        return new ContextInfoProvider(context);
    }

    @Override
    public Object resolve() {
        return DeviceInfo.getContextInfo(this.context);
    }
}
