package cn.zenbedex.android.device.telephony;

import android.content.Context;

/**
 * Defers the call to DeviceInfo.getAppInfo until resolve() runs, keeping the context captured at
 * creation.
 */
final class AppInfoProvider implements ReflectiveResolver {
    private Context context;

    private AppInfoProvider(Context context) {
        this.context = context;
    }

    public static AppInfoProvider create(Context context) {
        return new AppInfoProvider(context);
    }

    @Override
    public Object resolve() {
        return DeviceInfo.getAppInfo(this.context);
    }
}
