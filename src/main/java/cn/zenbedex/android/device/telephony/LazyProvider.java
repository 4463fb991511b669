package cn.zenbedex.android.device.telephony;

final class LazyProvider implements ReflectiveResolver.device {
    /**
     * The instance is created when the class loads, not on first use.
     */
    private static LazyProvider instance = new LazyProvider();

    static LazyProvider getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return DeviceInfo.readLazyValue();
    }
}
