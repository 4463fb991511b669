/*
 * A stateless shared instance whose resolve() forwards to DeviceInfo.getSecondaryInfo() and
 * returns its result.
 */
package cn.zenbedex.android.device.telephony;

final class SecondaryResolver implements ReflectiveResolver {

	private static SecondaryResolver INSTANCE = new SecondaryResolver();

	static SecondaryResolver instance() {
		return INSTANCE;
	}

	@Override
	public Object resolve() {
		return DeviceInfo.getSecondaryInfo();
	}
}
