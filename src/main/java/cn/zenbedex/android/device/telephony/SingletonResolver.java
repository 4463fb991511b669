package cn.zenbedex.android.device.telephony;

/**
 * A single shared instance that needs no context.
 */
final class SingletonResolver implements ReflectiveResolver {

    /**
     * Created eagerly when the class loads and never replaced.
     */
    private static SingletonResolver instance = new SingletonResolver();

    static SingletonResolver instance() {
        return instance;
    }

    @Override
    public Object resolve() {
        return DeviceInfo.singletonInfo();
    }
}
