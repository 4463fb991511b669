/*
 * The stateless shared instance's get returns DeviceInfo.collectReflective().
 */
package cn.zenbedex.android.device.telephony;

import cn.zenbedex.android.device.telephony.supplier.Supplier;

final class ReflectiveSupplier implements Supplier {

    private static ReflectiveSupplier INSTANCE = new ReflectiveSupplier();

    static ReflectiveSupplier getInstance() {
        return INSTANCE;
    }

    /**
     * The checked class, access and field lookup exceptions are declared rather than caught here,
     * so callers of get must handle them.
     */
    @Override
    public Object get() throws ClassNotFoundException,
            IllegalAccessException, NoSuchFieldException {
        return DeviceInfo.collectReflective();
    }
}
