/*
 * Supplies DeviceInfo.readLazyValue through one shared instance, created when the class loads,
 * whose get delegates on every call.
 */
package cn.zenbedex.android.device.telephony;

import cn.zenbedex.android.device.telephony.supplier.Supplier;

final class LazyProvider implements Supplier {
    private static LazyProvider instance = new LazyProvider();

    static LazyProvider getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return DeviceInfo.readLazyValue();
    }
}
