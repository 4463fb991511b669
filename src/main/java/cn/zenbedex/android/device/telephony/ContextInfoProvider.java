package cn.zenbedex.android.device.telephony;

import android.content.Context;

import cn.zenbedex.android.device.telephony.ReflectiveResolver;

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

    @Override // cn.zenbedex.android.device.telephony.ReflectiveResolver
    public Object resolve() {
        return DeviceInfo.getContextInfo(this.context);
    }
}
