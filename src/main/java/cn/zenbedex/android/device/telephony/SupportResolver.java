/*
 * A shared instance that reports DeviceInfo.isSupported(), with resolve() returning the same
 * Boolean as checkSupport(), typed as Object.
 */
package cn.zenbedex.android.device.telephony;

final class SupportResolver implements ReflectiveResolver {

	private static SupportResolver INSTANCE = new SupportResolver();

	static SupportResolver instance() {
		return INSTANCE;
	}

	@Override
	public Object resolve() {
		return checkSupport();
	}

	public Boolean checkSupport() {
		return DeviceInfo.isSupported();
	}
}
