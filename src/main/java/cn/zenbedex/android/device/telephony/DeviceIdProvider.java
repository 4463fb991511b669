package cn.zenbedex.android.device.telephony;

import android.content.Context;

/**
 * Resolves the device id for the context that was given when it was created.
 */
final class DeviceIdProvider implements ReflectiveResolver {

    private final Context context;

    private DeviceIdProvider(Context context) {
        this.context = context;
    }

    /**
     * Builds a new provider on each call. Nothing is cached.
     */
    static DeviceIdProvider create(Context context) {
        return new DeviceIdProvider(context);
    }

    @Override public Object resolve() {
        return DeviceInfo.deviceId(context);
    }
}
