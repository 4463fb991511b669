package cn.zenbedex.android.device.telephony;

/**
 * Stateless resolver shared through one instance; each resolve() calls DeviceInfo.getDeviceInfo
 * afresh.
 */
final class DeviceInfoProvider implements ReflectiveResolver {
    private static DeviceInfoProvider INSTANCE = new DeviceInfoProvider();

    static DeviceInfoProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public Object resolve() {
        return DeviceInfo.getDeviceInfo();
    }
}
