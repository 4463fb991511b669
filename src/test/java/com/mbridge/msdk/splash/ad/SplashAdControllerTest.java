/*
 * Checks that loading a native view from an empty CampaignEx reports onLoadFailed with the
 * controller's unit id and the given index, and never onNativeViewShown. The Config annotation
 * makes Robolectric use the plain platform Application rather than one declared in the manifest.
 */
package com.mbridge.msdk.splash.ad;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.splash.view.MBSplashView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashAdControllerTest {
    @Test
    public void nativeViewErrorIsReportedWithTheUnitId() {
        SplashAdController controller = new SplashAdController(RuntimeEnvironment.getApplication(), "unit-7");
        controller.setSplashView(new MBSplashView(RuntimeEnvironment.getApplication()));
        // Both callbacks append to one builder, so a call to onNativeViewShown would add "shown "
        // and break the exact match.
        StringBuilder got = new StringBuilder();
        controller.setSplashLoadListener(new MBSplashLoadListener() {
            @Override
            public void onNativeViewShown(String unitId, int index) {
                got.append("shown ");
            }

            @Override
            public void onLoadFailed(String unitId, String message, int index) {
                got.append(unitId).append(' ').append(index);
            }
        });
        // The index 2 passed here must come back as the last argument of onLoadFailed, giving
        // "unit-7 2".
        controller.loadNativeView(new CampaignEx(), 2);
        assertEquals("unit-7 2", got.toString());
    }
}
