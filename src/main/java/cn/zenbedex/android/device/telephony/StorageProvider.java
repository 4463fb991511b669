package cn.zenbedex.android.device.telephony;

import android.content.Context;

/**
 * Resolves storage details for the context that was given when it was created.
 */
final class StorageProvider implements ReflectiveResolver {

    private final Context context;

    private StorageProvider(Context context) {
        this.context = context;
    }

    /**
     * Builds a new provider on each call. The context is kept as given.
     */
    public static StorageProvider create(Context context) {
        return new StorageProvider(context);
    }

    @Override public Object resolve() {
        return DeviceInfo.storageInfo(context);
    }
}
