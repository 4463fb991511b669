package cn.zenbedex.android.device.telephony;

import android.content.Context;

final class FinalContextProvider implements ReflectiveResolver.device {

    /**
     * Final, so the context fixed at creation is the one every get call passes to
     * readFinalContextValue.
     */
    private final Context context;

    private FinalContextProvider(Context context) {
        this.context = context;
    }

    static FinalContextProvider create(Context context) {
        return new FinalContextProvider(context);
    }

    @Override
    public Object get() {
        return DeviceInfo.readFinalContextValue(context);
    }
}
