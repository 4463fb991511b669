package cn.zenbedex.android.device.telephony;

final class FreshProvider implements ReflectiveResolver.device {

    private FreshProvider() {
    }

    static FreshProvider getInstance() {
        // Unlike the other no-argument providers, every call builds a new instance.
        return new FreshProvider();
    }

    @Override
    public Object get() {
        return DeviceInfo.readFreshValue();
    }
}
