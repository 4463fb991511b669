package cn.zenbedex.android.device.telephony;

import cn.zenbedex.android.device.telephony.ReflectiveResolver;

final class ImeiSource implements ReflectiveResolver {
    private static ImeiSource INSTANCE  = new ImeiSource();

    static ImeiSource getInstance() {
        return INSTANCE;
    }

    @Override
    public Object resolve() {
        return DeviceInfo.getImei();
    }
}
