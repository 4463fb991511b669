/*
 * Plain stand-in for the Gaode (AMap) location client (a device and outside service, not served
 * here): there is no positioning, so startLocation delivers the location a run set with
 * setDeviceLocation, or a fix with an error code when none is set. Like the SDK, it refuses to be
 * made before the privacy terms were shown and agreed, and answers an error code when the app's
 * manifest has no meta-data com.amap.api.v2.apikey.
 */
package com.amap.api.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AMapLocationClient {

    private static boolean privacyShown;
    private static boolean privacyAgreed;
    private static AMapLocation deviceLocation;

    private AMapLocationListener listener;
    private final String apiKey;

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("privacy terms not agreed");
        }
        Bundle metaData = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        apiKey = metaData == null ? null : metaData.getString("com.amap.api.v2.apikey");
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /** Where this machine "is": what the next startLocation delivers (null: no fix). */
    public static void setDeviceLocation(AMapLocation location) {
        deviceLocation = location;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        AMapLocation location = deviceLocation;
        if (apiKey == null || apiKey.isEmpty()) {
            location = new AMapLocation("lbs");
            location.setErrorCode(AMapLocation.ERROR_CODE_INVALID_PARAMETER);
            location.setErrorInfo("key missing");
        } else if (location == null) {
            location = new AMapLocation("lbs");
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("no location");
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    public void stopLocation() {
    }

    public void onDestroy() {
        listener = null;
    }
}
