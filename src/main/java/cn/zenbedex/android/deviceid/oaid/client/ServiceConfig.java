package cn.zenbedex.android.deviceid.oaid.client;

/**
 * Settings of one identifier service, kept by its ServiceEntry.
 */
class ServiceConfig {
}
