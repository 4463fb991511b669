/*
 * Context-bound resolver for DeviceInfo's time ID; resolve returns it as Object, while getTimeId
 * gives callers the typed Long.
 */
package cn.zenbedex.android.device.telephony;

import android.content.Context;

final class TimeIdSource implements ReflectiveResolver {
    private final Context context;

    private TimeIdSource(Context context) {
        this.context = context;
    }

    @Override
    public Object resolve() {
        return getTimeId();
    }


    /**
     * Queries DeviceInfo again on every call, since this class keeps no cached value.
     */
    public Long getTimeId() {
        return DeviceInfo.getTimeId(context);
    }


    static TimeIdSource create(Context context) {
        return new TimeIdSource(context);
    }
}
