package org.cocos2dx.javascript;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import cn.zenbedex.android.collector.info.InfoCollector;
import cn.zenbedex.android.collector.info.InfoProvider;
import cn.zenbedex.android.collector.info.ReportListener;
import cn.zenbedex.android.deviceid.oaid.client.AltOaidServiceCollector;
import cn.zenbedex.android.deviceid.oaid.client.OaidServiceCollector;

/**
 * Gets the device's OAID for the task SDK: asks the OAID collectors one after another and hands
 * the first id one of them reports to onIdsValid.
 */
public class DemoHelper {

    public interface AppIdsUpdater {
        void onIdsValid(String oaid);
    }

    private final AppIdsUpdater appIdsUpdater;
    private final List<InfoCollector> pending = new ArrayList<>();

    public DemoHelper(AppIdsUpdater appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }

    public void getDeviceIds(Context context) {
        ReportListener listener = new ReportListener() {
            @Override
            public void onReport(InfoProvider report) {
                String oaid = report.getPrimary();
                // A collector without an id passes the turn to the next one.
                if (TextUtils.isEmpty(oaid)) {
                    next();
                } else if (appIdsUpdater != null) {
                    appIdsUpdater.onIdsValid(oaid);
                }
            }
        };
        pending.clear();
        pending.add(new OaidServiceCollector(context, listener));
        pending.add(new AltOaidServiceCollector(context, listener));
        next();
    }

    private void next() {
        if (!pending.isEmpty()) {
            pending.remove(0).collect();
        }
    }
}
