package cn.zenbedex.android.device.telephony;

/**
 * Stateless resolver shared through one instance; each resolve() calls DeviceInfo.getStaticInfo
 * afresh.
 */
final class SingletonProvider implements ReflectiveResolver {
    private static SingletonProvider INSTANCE = new SingletonProvider();

    static SingletonProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public Object resolve() {
        return DeviceInfo.getStaticInfo();
    }
}
