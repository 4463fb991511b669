/*
 * Holds the task SDK's settings in one lazily made instance and uses them for its calls. init
 * stores the app id, secret and channel and starts xUtils. getTaskList sends a GET and turns the
 * JSON answer into a success or failure callback. The jump methods store uuid and index before
 * opening a page, and UrlBuilder reads appId, channel, uuid, index and title back from this
 * instance, so they must be set before a page URL is built.
 */
package com.melvilia.task.openapi;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.melvilia.task.pro.common.AppUtils;
import com.melvilia.task.pro.dialog.FloatPanelDialog;
import com.melvilia.task.pro.util.UrlBuilder;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Entry point of the task SDK: init, the task list, the float panel and the ad detail page.
 */
public class DyAdApi {

    private static DyAdApi dyAdApi;

    public Application application;
    public String appId = "";
    public String appSecret = "";
    public String channel = "";
    public String title = "";
    public String uuid = "";
    public int index;

    /**
     * Creates the instance on the first call and returns the same one afterwards, so every caller
     * shares its fields.
     */
    public static DyAdApi getDyAdApi() {
        if (dyAdApi == null) {
            dyAdApi = new DyAdApi();
        }
        return dyAdApi;
    }

    public void init(Application application, String appId, String appSecret, String channel) {
        this.application = application;
        this.appId = appId;
        this.appSecret = appSecret;
        this.channel = channel;
        // xUtils must be initialised here before getTaskList calls x.http().
        x.Ext.init(application);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * GET api/task/list of the task server; the server answers {"code":0,"msg":"","data":[tasks]}.
     * The callback runs on the main thread.
     */
    public void getTaskList(String type, TaskListParams params, final OnHttpCallback callback) {
        // application stays null until init runs, and the server address is read through it, so
        // init must come first.
        RequestParams requestParams = new RequestParams(UrlBuilder.server(application) + "api/task/list");
        requestParams.addQueryStringParameter("app_id", appId);
        requestParams.addQueryStringParameter("channel", channel);
        requestParams.addQueryStringParameter("type", type);
        // The tag parameter takes TaskListParams.type, while the type argument is sent as type;
        // params must not be null.
        requestParams.addQueryStringParameter("tag", params.type);
        requestParams.addQueryStringParameter("page", String.valueOf(params.page));
        requestParams.addQueryStringParameter("size", String.valueOf(params.size));
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i("json", "task list = " + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing code reads as -1 and counts as failure, and the failure passes the
                    // code on as text, so a code of 2 arrives as "2". On success a missing data
                    // array reaches onSuccess as null.
                    if (jsonObject.optInt("code", -1) == 0) {
                        callback.onSuccess(jsonObject.optJSONArray("data"));
                    } else {
                        callback.onFailure(jsonObject.optString("code"), jsonObject.optString("msg"));
                    }
                } catch (Exception e) {
                    callback.onFailure("-1", AppUtils.getErrorMessage(e));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // An HTTP error passes its status code, so 404 arrives as "404"; any other
                // throwable passes "-1".
                String code = ex instanceof HttpException ? String.valueOf(((HttpException) ex).getCode()) : "-1";
                callback.onFailure(code, AppUtils.getErrorMessage(ex));
            }

            // A cancelled request reaches neither method of the callback.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void jumpAdList(Activity activity, String uuid, int index) {
        this.uuid = uuid;
        this.index = index;
        new FloatPanelDialog(activity).show();
    }

    public void jumpAdDetail(Activity activity, String advertId, String uuid) {
        this.uuid = uuid;
        // build already ends in a query string, so the advert id is joined with & after being
        // escaped by Uri.encode.
        String url = UrlBuilder.build(activity, "detail") + "&advert_id=" + Uri.encode(advertId);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
