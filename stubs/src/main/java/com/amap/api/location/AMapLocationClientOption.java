/*
 * Plain stand-in for the Gaode (AMap) location SDK: the request options the code sets.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }

    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        return this;
    }
}
