package cn.zenbedex.android.deviceid.oaid.client;

/**
 * Settings of one identifier service, kept by its ServiceEntry; nothing reads a field of it yet.
 */
class ServiceConfig {
}
