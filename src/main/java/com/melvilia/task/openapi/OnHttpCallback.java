package com.melvilia.task.openapi;

import org.json.JSONArray;

/**
 * Answer of a task SDK request, on the main thread.
 */
public interface OnHttpCallback {
    void onFailure(String code, String msg);

    void onSuccess(JSONArray data);
}
