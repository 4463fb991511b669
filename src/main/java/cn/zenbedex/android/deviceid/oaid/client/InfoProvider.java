package cn.zenbedex.android.deviceid.oaid.client;

import android.os.IInterface;

/**
 * Binder interface of an identifier provider, used through InfoProviderProxy.
 */
interface InfoProvider extends IInterface {
}
