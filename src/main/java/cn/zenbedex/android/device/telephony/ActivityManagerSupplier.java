/*
 * Keeps a Context and an ActivityManager given at creation, and on each get call passes both to
 * DeviceInfo.collect and returns its result.
 */
package cn.zenbedex.android.device.telephony;

import android.app.ActivityManager;
import android.content.Context;

import cn.zenbedex.android.device.telephony.supplier.Supplier;

final class ActivityManagerSupplier implements Supplier {

    private final Context context;
    private final ActivityManager activityManager;

    private ActivityManagerSupplier(Context context, ActivityManager activityManager) {
        this.context = context;
        this.activityManager = activityManager;
    }

    /**
     * The constructor is private, so this factory is the only way to build one; both references
     * are final and kept as given.
     */
    static ActivityManagerSupplier create(Context context, ActivityManager activityManager) {
        return new ActivityManagerSupplier(context, activityManager);
    }

    @Override
    public Object get() {
        return DeviceInfo.collect(context, activityManager);
    }
}
