package cn.zenbedex.android.device.telephony;

/**
 * A single shared instance, created when the class loads.
 */
final class InstanceResolver implements ReflectiveResolver {

    private static InstanceResolver instance = new InstanceResolver();

    static ReflectiveResolver instance() {
        return instance;
    }

    /**
     * Marked final, so this resolution cannot be overridden.
     */
    @Override public final Object resolve() {
        return DeviceInfo.instanceInfo();
    }

}
