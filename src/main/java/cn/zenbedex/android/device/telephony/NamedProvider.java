/*
 * Supplies a name, preferring one set through withName over DeviceInfo.readNamedValue(context);
 * the name is static, so withName changes it for every instance, including those made by create.
 */
package cn.zenbedex.android.device.telephony;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.device.telephony.supplier.Supplier;

final class NamedProvider implements Supplier {

    /**
     * Null or empty falls through to the looked-up value.
     */
    private static String name;

    private static NamedProvider instance = new NamedProvider();
    private Context context;

    private NamedProvider() {
    }

    /**
     * Returns the shared instance, which was built without a context, so if the name is empty its
     * get passes a null context to readNamedValue.
     */
    static NamedProvider withName(String name) {
        NamedProvider.name = name;
        return instance;
    }

    private NamedProvider(Context context) {
        this.context = context;
    }

    public static NamedProvider create(Context context) {
        return new NamedProvider(context);
    }

    @Override
    public Object get() {
        // A name set through withName takes precedence over the looked-up value
        return TextUtils.isEmpty(name) ? DeviceInfo.readNamedValue(context) : name;
    }
}
