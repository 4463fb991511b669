/*
 * Supplies DeviceInfo.readFreshValue through a Supplier whose get delegates on every call.
 */
package cn.zenbedex.android.device.telephony;

import cn.zenbedex.android.device.telephony.supplier.Supplier;

final class FreshProvider implements Supplier {

    private FreshProvider() {
    }

    /**
     * Returns a new instance on every call rather than a shared one.
     */
    static FreshProvider getInstance() {
        return new FreshProvider();
    }

    @Override
    public Object get() {
        return DeviceInfo.readFreshValue();
    }
}
