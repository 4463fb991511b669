/*
 * Turns a flat JSON object string into a map of its keys and values. It then reports the map to
 * Umeng as a single event under the given label, using the Application kept in MyApplication.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 友盟统计：把游戏的事件和它的 JSON 值交给友盟。
 */
public class UMengTongji {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static UMengTongji uMengTongji;

    public static UMengTongji getInstance() {
        if (uMengTongji == null) {
            uMengTongji = new UMengTongji();
        }
        return uMengTongji;
    }

    public void sendEventObject(String label, String valueJsonStr) {
        Map<String, Object> values = new HashMap<String, Object>();
        try {
            JSONObject jsonObject = new JSONObject(valueJsonStr);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Nested objects and arrays go into the map as JSONObject or JSONArray values,
                // unflattened.
                values.put(key, jsonObject.get(key));
            }
        } catch (JSONException e) {
            // When the string does not parse, the constructor throws before any key is copied. The
            // event is still sent, with an empty map.
            Log.e("==UMengTongji", "bad event values: " + valueJsonStr);
        }
        // Depends on MyApplication.onCreate having already set myApp.
        MobclickAgent.onEventObject(MyApplication.myApp, label, values);
    }
}
