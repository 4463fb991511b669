package cn.zenbedex.android.device.telephony;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Holds the context and WifiManager so resolve() and getMac() both ask DeviceInfo.getMac with the
 * same pair.
 */
final class WifiMacProvider implements ReflectiveResolver {
    private final Context context;
    private final WifiManager wifiManager;

    private WifiMacProvider(Context context, WifiManager wifiManager) {
        this.context = context;
        this.wifiManager = wifiManager;
    }

    @Override
    public Object resolve() {
        return getMac();
    }

    public String getMac() {
        return DeviceInfo.getMac(this.context, this.wifiManager);
    }

    static WifiMacProvider create(Context context, WifiManager wifiManager) {
        return new WifiMacProvider(context, wifiManager);
    }
}
