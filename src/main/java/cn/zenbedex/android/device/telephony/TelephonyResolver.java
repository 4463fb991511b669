/*
 * Captures a Context and a TelephonyManager at creation and passes both to
 * DeviceInfo.getTelephonyInfo on each resolve() call, returning its result.
 */
package cn.zenbedex.android.device.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

final class TelephonyResolver implements ReflectiveResolver {
	private Context context;
	private TelephonyManager telephonyManager;
	
	private TelephonyResolver(Context context, TelephonyManager telephonyManager) {
		this.context = context;
		this.telephonyManager = telephonyManager;
	}

	/**
	 * Both arguments are stored as given, and nothing here checks them for null.
	 */
	public static TelephonyResolver create(Context context, TelephonyManager telephonyManager) {
		return new TelephonyResolver(context, telephonyManager);
	}

	@Override
	public Object resolve() {
		return DeviceInfo.getTelephonyInfo(context, telephonyManager);
	}
	
}
