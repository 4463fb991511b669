package cn.zenbedex.android.device.telephony;

import android.content.Context;

/**
 * Resolves network details for the context that was given when it was created.
 */
final class NetworkProvider implements ReflectiveResolver {

    private final Context context;

    private NetworkProvider(Context context) {
        this.context = context;
    }

    /**
     * Builds a new provider on each call.
     */
    static NetworkProvider create(Context context) {
        return new NetworkProvider(context);
    }

    @Override public Object resolve() {
        return DeviceInfo.networkInfo(context);
    }
}
