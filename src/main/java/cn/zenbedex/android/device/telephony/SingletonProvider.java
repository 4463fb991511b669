package cn.zenbedex.android.device.telephony;

import cn.zenbedex.android.device.telephony.ReflectiveResolver;

/**
 * Stateless resolver shared through one instance; each resolve() calls DeviceInfo.getStaticInfo
 * afresh.
 */
final class SingletonProvider implements ReflectiveResolver {
    private static SingletonProvider INSTANCE = new SingletonProvider();

    static SingletonProvider getInstance() {
        return INSTANCE;
    }

    @Override // cn.zenbedex.android.device.telephony.ReflectiveResolver
    public Object resolve() {
        return DeviceInfo.getStaticInfo();
    }
}
