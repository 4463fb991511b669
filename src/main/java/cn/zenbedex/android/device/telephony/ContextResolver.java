/*
 * Wraps a Context so that a later resolve() call can pass it to DeviceInfo.getSystemInfo and
 * return that result.
 */
package cn.zenbedex.android.device.telephony;

import android.content.Context;

final class ContextResolver implements ReflectiveResolver {
	private final Context context;

	private ContextResolver(Context context) {
		this.context = context;
	}

	static ContextResolver create(Context context) {
		return new ContextResolver(context);
	}

	@Override
	public Object resolve() {
		return DeviceInfo.getSystemInfo(context);
	}
}
