/*
 * Builds task server addresses. server reads the saved or default base and makes sure it ends in a
 * slash, and build adds an h5 page path and query fields taken from the DyAdApi instance.
 */
package com.melvilia.task.pro.util;

import android.content.Context;
import android.net.Uri;

import com.melvilia.task.openapi.DyAdApi;
import com.melvilia.task.sdk.R;

/**
 * Description: (拼接SDK页面地址，参数已开始，调用方可继续追加"&key=value")
 */
public class UrlBuilder {

    /**
     * 任务服务器地址：SharedPreferences "dy_task_sdk" 的 "server"，未设置时取 R.string.dy_task_server
     */
    public static String server(Context context) {
        String server = context.getSharedPreferences("dy_task_sdk", Context.MODE_PRIVATE)
                .getString("server", context.getString(R.string.dy_task_server));
        // A base of "host/app" becomes "host/app/", so a relative path such as "api/task/list"
        // joins without a missing slash.
        return server.endsWith("/") ? server : server + "/";
    }

    public static String build(Context context, String pageKey) {
        DyAdApi api = DyAdApi.getDyAdApi();
        return Uri.parse(server(context)).buildUpon()
                .appendEncodedPath("h5/" + pageKey)
                .appendQueryParameter("app_id", api.appId)
                .appendQueryParameter("channel", api.channel)
                .appendQueryParameter("uuid", api.uuid)
                .appendQueryParameter("index", String.valueOf(api.index))
                .appendQueryParameter("title", api.title)
                .build().toString();
    }
}
