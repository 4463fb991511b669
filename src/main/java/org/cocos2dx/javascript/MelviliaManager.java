/*
 * Sets up the DyAdApi task SDK in init and starts an OAID lookup, fetches a page of tasks in
 * getTaskList and hands a reduced list to the game script, and opens SDK screens on
 * AppActivity.appActivity's UI thread. Results leave only through Utility.callJavaScript or a
 * Toast, never as return values. The list and jump calls use the DyAdApi instance that init
 * configures.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import com.melvilia.task.openapi.DyAdApi;
import com.melvilia.task.openapi.OnHttpCallback;
import com.melvilia.task.openapi.TaskListParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridges the Melvilia task SDK to the JavaScript side; most entry points are static.
 */
public class MelviliaManager {

    public static MelviliaManager melviliaManager = null;
    public static String province = "";
    public static String city = "";
    public static String district = "";

    /**
     * Written by the DemoHelper callback that init starts, so it stays empty until that lookup
     * reports.
     */
    public static String oaidStr = "";

    public static MelviliaManager getInstance() {
        if (melviliaManager == null) {
            melviliaManager = new MelviliaManager();
        }
        return melviliaManager;
    }


    /**
     * type goes to the SDK as the list kind and into the log, while js_tag, not type, fills
     * TaskListParams.type.
     */
    public static void getTaskList(String type, int page, int pageSize, String js_tag){
        Log.d("==getTaskList",type+"="+page+"="+pageSize);
        TaskListParams taskListParams = new TaskListParams();
        taskListParams.type = js_tag;
        taskListParams.page = page;
        taskListParams.size = pageSize;
        DyAdApi.getDyAdApi().getTaskList(type, taskListParams, new OnHttpCallback() {
            @Override
            public void onFailure(String code, String msg) {
                // Code and message are joined into a toast; the script side gets no callback on
                // failure.
                Toast.makeText(AppActivity.appActivity, code + msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(JSONArray data) {
                if(data != null && data.length() > 0){
                    Log.d("==getTaskList=",data.toString());
                    JSONArray taskArray = new JSONArray();
                    JSONObject dataObject = null;
                    // Each entry keeps only title, advert_id, product_icon and price_desc; an
                    // entry missing one of them or holding the wrong type throws before put and is
                    // skipped with a printed trace.
                    for (int i=0;i<data.length();i++){
                        try {
                            dataObject = data.getJSONObject(i);
                            JSONObject taskObject = new JSONObject();
                            taskObject.put("title",dataObject.getString("title"));
                            taskObject.put("advert_id",dataObject.getInt("advert_id"));
                            taskObject.put("product_icon",dataObject.getString("product_icon"));
                            taskObject.put("price_desc",dataObject.getString("price_desc"));
                            taskArray.put(taskObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The array is serialized and then quoted as a JSON string literal, so the
                    // script receives a string to parse, e.g. [{"title":"a"}] arrives as
                    // "[{\"title\":\"a\"}]"; if every entry was skipped it gets "[]".
                    Utility.callJavaScript(String.format("MelviliaManager.onTaskListBack(%s)", JSONObject.quote(taskArray.toString())));
                }else {
                    // A null or empty result sends an empty quoted string instead of an array.
                    Utility.callJavaScript(String.format("MelviliaManager.onTaskListBack('%s')", ""));
                }
            }
        });
    }

    public static void jumpAdDetail(final String appid, final String uuid){
        // runOnUiThread makes the SDK open its screen on the main thread whatever thread calls
        // this.
        AppActivity.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //跳转广告详情页
                DyAdApi.getDyAdApi().jumpAdDetail(AppActivity.appActivity, appid,uuid);
            }
        });
    }


    public static void jumpAdList(String uuid){
        AppActivity.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DyAdApi.getDyAdApi().jumpAdList(AppActivity.appActivity, uuid,0);
            }
        });
    }

    public void init(Application application) {
        // App id, secret and channel come from Constants and ChannelSDK.
        DyAdApi.getDyAdApi().init(application, Constants.MelviliaAppId, Constants.MelviliaAppSecret, ChannelSDK.channel);

        DyAdApi.getDyAdApi().setTitle("多游游戏");

        DemoHelper demoHelper = new DemoHelper(new DemoHelper.AppIdsUpdater() {
            @Override
            public void onIdsValid(String oaid) {
                Log.i("==why=", "oaid = " + oaid);
                oaidStr = oaid;
            }
        });

        Log.i("==why=", "oaid = " + "获取OAID");
        // Starts the lookup; oaidStr is set only when onIdsValid fires, which may be after init
        // returns.
        demoHelper.getDeviceIds(application);
    }





}
