/*
 * The shared single instance's get returns DeviceInfo.collectDefault(); it holds no state, so one
 * object serves every caller.
 */
package cn.zenbedex.android.device.telephony;

import cn.zenbedex.android.device.telephony.supplier.Supplier;

final class DefaultSupplier implements Supplier {

    private static DefaultSupplier INSTANCE = new DefaultSupplier();

    static DefaultSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return DeviceInfo.collectDefault();
    }
}
