package org.cocos2dx.javascript;

import android.content.Context;

/**
 * Gets the device's OAID for the task SDK (issue 10 joins it to the OAID collectors).
 */
public class DemoHelper {

    public interface AppIdsUpdater {
        void onIdsValid(String oaid);
    }

    private final AppIdsUpdater appIdsUpdater;

    public DemoHelper(AppIdsUpdater appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }

    public void getDeviceIds(Context context) {
    }
}
