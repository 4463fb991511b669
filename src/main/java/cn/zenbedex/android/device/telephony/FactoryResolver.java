package cn.zenbedex.android.device.telephony;

/**
 * Stateless resolver that returns the factory details.
 */
final class FactoryResolver implements ReflectiveResolver {

    private FactoryResolver() {}

    /**
     * Builds a new instance on each call.
     */
    static FactoryResolver create() {
        return new FactoryResolver();
    }

    @Override public Object resolve() {
        return DeviceInfo.factoryInfo();
    }
}
