/*
 * Supplies DeviceInfo.readStaticValue through one shared instance, created when the class loads,
 * whose get delegates on every call.
 */
package cn.zenbedex.android.device.telephony;

import cn.zenbedex.android.device.telephony.supplier.Supplier;

final class StaticProvider implements Supplier {

    private static StaticProvider instance = new StaticProvider();

    static StaticProvider getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return DeviceInfo.readStaticValue();
    }

}
