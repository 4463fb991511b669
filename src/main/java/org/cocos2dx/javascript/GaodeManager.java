/*
 * Gets one address-level location from the AMap location SDK and keeps province, city and district
 * in static fields for other code to read. init records privacy consent, creates the client on the
 * application context, registers this object as listener and starts locating. The first successful
 * callback stores the address and stops locating; failures are only logged and leave the previous
 * values, which start empty.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class GaodeManager implements AMapLocationListener{

    public static GaodeManager gaodeManager = null;

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Static, so readers need no instance; they stay empty until a successful fix arrives.
     */
    public static String province = "";
    public static String city = "";
    public static String district = "";

    public static GaodeManager getInstance() {
        if (gaodeManager == null) {
            gaodeManager = new GaodeManager();
        }
        return gaodeManager;
    }

    public void init(Activity activity) {
        //隐私合规检测
        AMapLocationClient.updatePrivacyShow(activity,true,true);
        // Consent is recorded before the client is built; the constructor sits in the try because
        // it can throw.
        AMapLocationClient.updatePrivacyAgree(activity,true);

        try {
            mLocationClient = new AMapLocationClient(activity.getApplicationContext());
            Log.d("==why","mLocationClient1");
            //高德-定位
            if(mLocationClient !=null ){
                Log.d("==why","mLocationClient2");
                mLocationClient.setLocationListener(this);
                //设置定位参数
                mLocationOption = new AMapLocationClientOption();
                // Needing the address is what makes the result carry province, city and district;
                // mock locations are refused.
                mLocationOption.setNeedAddress(true);
                mLocationOption.setMockEnable(false);
                mLocationClient.setLocationOption(mLocationOption);
                // 开始定位
                mLocationClient.startLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 销毁客户端实例
     */
    public void onDestroy(){
        // Does nothing if init never created a client.
        if(null != mLocationClient){
            mLocationClient.onDestroy();
        }
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 means success; stopping here turns the session into a single fix, and a
            // later one needs startLocation again.
            if (amapLocation.getErrorCode() == 0) {
                province = amapLocation.getProvince();
                city = amapLocation.getCity();
                district = amapLocation.getDistrict();
                //停止定位
                mLocationClient.stopLocation();
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                Log.e("==AmapError" ,"location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }

        }

    }


}
