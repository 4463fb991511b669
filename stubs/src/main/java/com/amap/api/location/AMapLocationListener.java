/*
 * Plain stand-in for the Gaode (AMap) location SDK: the listener that receives fixes.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
