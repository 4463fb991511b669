package cn.zenbedex.android.device.telephony;

import android.content.Context;

final class ContextProvider implements ReflectiveResolver.device {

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
