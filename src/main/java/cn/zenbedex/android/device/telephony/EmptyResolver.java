package cn.zenbedex.android.device.telephony;

/**
 * Stateless resolver that returns whatever emptyInfo produces.
 */
final class EmptyResolver implements ReflectiveResolver {

    private EmptyResolver() {}

    /**
     * Builds a new instance on each call.
     */
    public static EmptyResolver create() {
        return new EmptyResolver();
    }

    @Override public Object resolve() {
        return DeviceInfo.emptyInfo();
    }
}
