package cn.zenbedex.android.deviceid.oaid.client;

/**
 * Binder side of InfoProvider: the descriptor both ends check in each transaction.
 */
final class InfoProviderStub {
    static final String DESCRIPTOR = "cn.zenbedex.android.deviceid.oaid.client.InfoProvider";

    private InfoProviderStub() {
    }
}
