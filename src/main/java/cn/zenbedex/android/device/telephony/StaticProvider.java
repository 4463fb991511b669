package cn.zenbedex.android.device.telephony;

final class StaticProvider implements ReflectiveResolver.device {

    /**
     * One shared instance, created at class load; get keeps no state between calls.
     */
    private static StaticProvider instance = new StaticProvider();

    static StaticProvider getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return DeviceInfo.readStaticValue();
    }

}
