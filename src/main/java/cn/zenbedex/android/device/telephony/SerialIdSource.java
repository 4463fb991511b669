/*
 * Singleton resolver whose resolve call returns the device serial obtained from DeviceInfo, typed
 * as Object.
 */
package cn.zenbedex.android.device.telephony;

final class SerialIdSource implements ReflectiveResolver {
    private static SerialIdSource INSTANCE  = new SerialIdSource();

    static SerialIdSource getInstance() {
        return INSTANCE;
    }

    @Override
    public Object resolve() {
        return DeviceInfo.getSerial();

    }
}
