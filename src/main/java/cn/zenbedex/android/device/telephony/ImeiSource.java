/*
 * Singleton resolver whose resolve call returns the IMEI that DeviceInfo reports, typed only as
 * Object.
 */
package cn.zenbedex.android.device.telephony;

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
