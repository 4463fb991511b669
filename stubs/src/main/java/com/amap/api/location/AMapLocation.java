/*
 * Plain stand-in for the Gaode (AMap) location SDK: one fix, with its region or its error code.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /** The SDK's code for "no location could be had". */
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;

    /** The code for "the app's manifest gives no API key". */
    public static final int ERROR_CODE_INVALID_PARAMETER = 1;

    private int errorCode;
    private String errorInfo = "success";
    private String province;
    private String city;
    private String district;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
