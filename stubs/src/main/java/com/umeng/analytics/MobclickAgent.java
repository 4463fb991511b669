/*
 * Plain stand-in for the UMeng analytics SDK (an outside service, not served here): each event is
 * kept, in order, instead of being sent, so a run can read what was reported.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    public static final List<Object[]> events = new ArrayList<>();

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        events.add(new Object[]{eventId, map});
    }
}
