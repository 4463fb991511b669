/*
 * Runnable that writes the manager's cached ID to three places in order: preferences, then a file,
 * then storage.
 */
package cn.zenbedex.android.device.telephony;

import android.content.Context;

class SaveTask implements Runnable {


    final DeviceIdManager manager;
    final Context context;

    SaveTask(DeviceIdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        // One catch covers all three writes, so any exception silently skips the writes after it;
        // for example, if saveToFile fails, preferences keep the ID but storage is never written.
        try {
            DeviceIdManager.savePrefs(context, manager.cachedId);
            DeviceIdManager.saveToFile(context, manager.cachedId);
            DeviceIdManager.saveToStorage(context, manager.cachedId);
        } catch (Exception ignored) {
        }

    }
}
