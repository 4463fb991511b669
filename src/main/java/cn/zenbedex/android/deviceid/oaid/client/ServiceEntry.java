/*
 * Pairs a fixed service config with a mutable name, timestamp and counter.
 */
package cn.zenbedex.android.deviceid.oaid.client;

class ServiceEntry {
  final ServiceConfig config;
  String name;
  long timestamp;
  int count;

  ServiceEntry(ServiceConfig config) {
    this.config = config;
  }
}
