/*
 * Checks DeviceIdManager's id: the app id followed by a 36-character UUID that is stored with a
 * timestamp. A restart is simulated by clearing the in-memory uuid field by reflection and calling
 * init again. The stored timestamp is backdated through the private static timeKey, to show that a
 * 6-day-old UUID is reused and an 8-day-old one is replaced.
 */
package cn.zenbedex.android.device.telephony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.zenbedex.android.common.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DeviceIdManager manager = DeviceIdManager.getInstance();

    /** A new process: the UUID held in memory is gone, only the stored one is left. */
    private String restart(String appId) throws Exception {
        // Without clearing the field, init would keep the UUID in memory and the stored one would
        // never be read.
        Field uuid = DeviceIdManager.class.getDeclaredField("uuid");
        uuid.setAccessible(true);
        uuid.set(manager, null);
        manager.init(app, appId);
        return manager.getDeviceId();
    }

    private void storedDaysAgo(int days) throws Exception {
        Field timeKey = DeviceIdManager.class.getDeclaredField("timeKey");
        timeKey.setAccessible(true);
        // The product is done in long because of the L suffix; 8 days gives 691200000 ms
        // subtracted from now, which is written under the manager's own key.
        PreferenceUtil.putLong(app, (String) timeKey.get(null), System.currentTimeMillis() - days * 86400000L);
    }

    @Test
    public void theDeviceIdIsTheAppIdAndAStoredUuidKeptSevenDays() throws Exception {
        manager.init(app, "app-1");
        String first = manager.getDeviceId();
        // A UUID's string form has 36 characters, so the last 36 are the UUID whatever the app
        // id's length.
        String uuid = first.substring(first.length() - 36);
        assertTrue(first.startsWith("app-1"));

        storedDaysAgo(6);
        // The prefix follows the new app id, while the UUID stored 6 days ago is kept.
        assertTrue(restart("app-2").startsWith("app-2"));
        assertEquals(uuid, manager.getDeviceId().substring(manager.getDeviceId().length() - 36));

        // With the timestamp 8 days back, the restart yields a different UUID; the limit lies
        // between the two tested ages.
        storedDaysAgo(8);
        String renewed = restart("app-2");
        assertNotEquals(uuid, renewed.substring(renewed.length() - 36));
    }
}
