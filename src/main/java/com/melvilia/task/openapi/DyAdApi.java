package com.melvilia.task.openapi;

import android.app.Activity;
import android.app.Application;

/**
 * Entry point of the task SDK (issue 8 fills it in).
 */
public class DyAdApi {

    private static DyAdApi dyAdApi;

    public static DyAdApi getDyAdApi() {
        if (dyAdApi == null) {
            dyAdApi = new DyAdApi();
        }
        return dyAdApi;
    }

    public void init(Application application, String appId, String appSecret, String channel) {
    }

    public void setTitle(String title) {
    }

    public void getTaskList(String type, TaskListParams params, OnHttpCallback callback) {
    }

    public void jumpAdList(Activity activity, String uuid, int index) {
    }

    public void jumpAdDetail(Activity activity, String appId, String uuid) {
    }
}
