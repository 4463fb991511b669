/*
 * The shared single instance's get returns DeviceInfo.collectExtra(); it holds no state, so one
 * object serves every caller.
 */
package cn.zenbedex.android.device.telephony;

import cn.zenbedex.android.device.telephony.supplier.Supplier;

final class ExtraInfoSupplier implements Supplier {

    private static ExtraInfoSupplier INSTANCE = new ExtraInfoSupplier();

    static ExtraInfoSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return DeviceInfo.collectExtra();
    }
}
