/*
 * Starts AppActivity with a preset device location and checks what it sets up. That covers DyAdApi
 * with the app id from Constants, a non-empty black box string from Utility, and a WeChat API
 * object. It also checks the province, city and district read back as JSON from
 * Utility.getLocationInfo. A later location update carrying an error code must leave the stored
 * region unchanged.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.melvilia.task.openapi.DyAdApi;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void theGameStartsTheSdksWeChatAndLocation() throws Exception {
        AMapLocation here = new AMapLocation("lbs");
        here.setProvince("广东省");
        here.setCity("深圳市");
        here.setDistrict("南山区");
        // The location is set before the activity is built, so the fix the activity receives
        // carries these three names.
        AMapLocationClient.setDeviceLocation(here);

        // setup takes the activity through create, start and resume, which is where the SDKs and
        // location start.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals(Constants.MelviliaAppId, DyAdApi.getDyAdApi().appId);
        assertFalse(Utility.getTDBlackBox().isEmpty());
        assertNotNull(WXManager.api);
        JSONObject location = new JSONObject(Utility.getLocationInfo());
        assertEquals("广东省", location.getString("province"));
        assertEquals("深圳市", location.getString("city"));
        assertEquals("南山区", location.getString("district"));

        // a later error fix keeps the stored region
        AMapLocation failed = new AMapLocation("lbs");
        // Only the error code is set, so a result that overwrote the region would leave the city
        // empty.
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        // Calling the listener method directly delivers the failed fix at once, without going
        // through the location client.
        GaodeManager.getInstance().onLocationChanged(failed);
        assertEquals("深圳市", new JSONObject(Utility.getLocationInfo()).getString("city"));
        // destroy runs the activity's teardown, so nothing started here stays alive for later
        // tests.
        controller.destroy();
    }
}
