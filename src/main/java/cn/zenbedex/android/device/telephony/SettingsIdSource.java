/*
 * Resolver bound to one Context that is handed to DeviceInfo.getSettingsId on every resolve call;
 * instances come only from create.
 */
package cn.zenbedex.android.device.telephony;

import android.content.Context;

final class SettingsIdSource implements ReflectiveResolver {
    private Context context;

    private SettingsIdSource(Context context) {
        this.context = context;
    }

    public static SettingsIdSource create(Context context) {
        return new SettingsIdSource(context);
    }

    @Override
    public Object resolve() {
        return DeviceInfo.getSettingsId(context);
    }
}
