/*
 * Singleton resolver whose resolve call reads the Android ID from DeviceInfo and does not read
 * preferences, returning it as Object.
 */
package cn.zenbedex.android.device.telephony;

final class PrefsIdSourceHolder implements ReflectiveResolver {
    private static PrefsIdSourceHolder INSTANCE  = new PrefsIdSourceHolder();

    static PrefsIdSourceHolder getInstance() {
        return INSTANCE;
    }

    @Override
    public Object resolve() {
        return DeviceInfo.getAndroidId();
    }
}
