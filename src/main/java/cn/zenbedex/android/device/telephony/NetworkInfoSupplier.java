/*
 * Keeps a Context, ConnectivityManager and WifiManager given at creation, and on each get call
 * hands all three to DeviceInfo.collectNetwork, returning whatever that produces.
 */
package cn.zenbedex.android.device.telephony;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.device.telephony.supplier.Supplier;

final class NetworkInfoSupplier implements Supplier {

    /**
     * These fields are not final, but only the constructor assigns them, so each instance keeps
     * the references it was created with.
     */
    private Context context;
    private ConnectivityManager connectivityManager;
    private WifiManager wifiManager;

    private NetworkInfoSupplier(Context context, ConnectivityManager connectivityManager, WifiManager wifiManager) {
        this.context = context;
        this.connectivityManager = connectivityManager;
        this.wifiManager = wifiManager;
    }

    static NetworkInfoSupplier create(Context context, ConnectivityManager connectivityManager, WifiManager wifiManager) {
        return new NetworkInfoSupplier(context, connectivityManager, wifiManager);
    }

    @Override
    public Object get() {
        return DeviceInfo.collectNetwork(context, connectivityManager, wifiManager);
    }
}
