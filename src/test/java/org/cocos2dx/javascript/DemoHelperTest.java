/*
 * Checks that DemoHelper.getDeviceIds hands its callback the OAID from the first bound service
 * able to give one, exactly once.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import idservice.partner.aidl.PartnerIdService;

@RunWith(RobolectricTestRunner.class)
public class DemoHelperTest {

    @Test
    public void theOaidOfTheFirstServiceThatHasOneReachesOnIdsValid() {
        Application app = RuntimeEnvironment.getApplication();
        // Every bind reaches the partner service: the vendor collector can't read it, the next one can.
        shadowOf(app).setComponentNameAndServiceForBindService(null, new PartnerIdService("oaid-1"));
        List<String> ids = new ArrayList<>();
        // Each callback call adds to the list, so equality with a one-item list proves a single
        // call with "oaid-1".
        new DemoHelper(ids::add).getDeviceIds(app);
        // Service connections are posted to the main looper; idling it delivers them before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("oaid-1"), ids);
    }
}
