package cn.zenbedex.android.device.telephony;

/**
 * Stateless resolver that returns the package details.
 */
final class PackageProvider implements ReflectiveResolver {

    private PackageProvider() {}

    /**
     * Builds a new instance on each call.
     */
    public static PackageProvider create() {
        return new PackageProvider();
    }

    @Override public Object resolve() {
        return DeviceInfo.packageInfo();
    }
}
