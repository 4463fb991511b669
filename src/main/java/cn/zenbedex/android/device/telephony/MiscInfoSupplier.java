/*
 * get returns DeviceInfo.collectMisc(), but unlike the other stateless suppliers, getInstance
 * builds a new object on every call.
 */
package cn.zenbedex.android.device.telephony;

import cn.zenbedex.android.device.telephony.supplier.Supplier;

final class MiscInfoSupplier implements Supplier {

    static MiscInfoSupplier getInstance() {
        return new MiscInfoSupplier();
    }

    private MiscInfoSupplier() {}

    @Override
    public Object get() {
        return DeviceInfo.collectMisc();
    }
}
