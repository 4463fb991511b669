/*
 * Holds a Context given at creation and hands it to DeviceInfo.getDeviceInfo each time resolve()
 * is called.
 */
package cn.zenbedex.android.device.telephony;

import android.content.Context;

final class DeviceInfoResolver implements ReflectiveResolver {
	private Context context;
	
	private DeviceInfoResolver(Context context) {
		this.context = context;
	}
	
	public static DeviceInfoResolver create(Context context) {
		return new DeviceInfoResolver(context);
	}

	@Override
	public Object resolve() {
		return DeviceInfo.getDeviceInfo(context);
	}
	
}
