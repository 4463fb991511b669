/*
 * The shared single instance's get returns DeviceInfo.collectBasic(); it holds no state, so one
 * object serves every caller.
 */
package cn.zenbedex.android.device.telephony;

import cn.zenbedex.android.device.telephony.supplier.Supplier;

final class BasicInfoSupplier implements Supplier {

    private static BasicInfoSupplier INSTANCE = new BasicInfoSupplier();

    static BasicInfoSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return DeviceInfo.collectBasic();
    }
}
