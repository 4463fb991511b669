/*
 * A single shared instance whose resolve() returns DeviceInfo.getDefaultInfo() and needs no
 * context.
 */
package cn.zenbedex.android.device.telephony;

final class DefaultResolver implements ReflectiveResolver {

	private static DefaultResolver INSTANCE = new DefaultResolver();

	static DefaultResolver instance() {
		return INSTANCE;
	}

	@Override
	public Object resolve() {
		return DeviceInfo.getDefaultInfo();
	}
}
