/*
 * Supplies DeviceInfo.readHolderValue through one shared instance; getHolder and getInstance both
 * return that same object.
 */
package cn.zenbedex.android.device.telephony;

import cn.zenbedex.android.device.telephony.supplier.Supplier;

final class ProviderHolder implements Supplier {
    private static ProviderHolder instance = new ProviderHolder();

    static ProviderHolder getHolder() {
        return getInstance();
    }

    static ProviderHolder getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return DeviceInfo.readHolderValue();
    }
}
