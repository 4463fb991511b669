/*
 * Supplies the DeviceInfo default value through one shared instance, created when the class loads,
 * whose get delegates on every call.
 */
package cn.zenbedex.android.device.telephony;

import cn.zenbedex.android.device.telephony.supplier.Supplier;

final class DefaultProvider implements Supplier {

    private static DefaultProvider instance = new DefaultProvider();

    static DefaultProvider getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return DeviceInfo.readDefaultValue();
    }
}
