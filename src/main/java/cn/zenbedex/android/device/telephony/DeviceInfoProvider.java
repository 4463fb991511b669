package cn.zenbedex.android.device.telephony;

import cn.zenbedex.android.device.telephony.ReflectiveResolver;

/**
 * Stateless resolver shared through one instance; each resolve() calls DeviceInfo.getDeviceInfo
 * afresh.
 */
final class DeviceInfoProvider implements ReflectiveResolver {
    private static DeviceInfoProvider INSTANCE = new DeviceInfoProvider();

    static DeviceInfoProvider getInstance() {
        return INSTANCE;
    }

    @Override // cn.zenbedex.android.device.telephony.ReflectiveResolver
    public Object resolve() {
        return DeviceInfo.getDeviceInfo();
    }
}
