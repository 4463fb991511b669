/*
 * Plain stand-in for the UMeng analytics SDK (an outside service, not served here): each event is
 * kept, in order, instead of being sent, so a run can read what was reported; as the SDK drops
 * events before UMConfigure.init with an app key, so does this.
 */
package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    public static final List<Object[]> events = new ArrayList<>();

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        if (!UMConfigure.isInit()) {
            return;
        }
        events.add(new Object[]{eventId, map});
    }
}
