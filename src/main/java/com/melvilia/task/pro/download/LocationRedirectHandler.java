/*
 * Redirect handler for xUtils downloads that reads the Location response header, trying the
 * capitalized name and then the lowercase one, and points the same request params at that URI;
 * without the header, the params are returned unchanged.
 */
package com.melvilia.task.pro.download;

import android.text.TextUtils;

import org.xutils.http.RequestParams;
import org.xutils.http.app.RedirectHandler;
import org.xutils.http.request.UriRequest;

/**
 * Description: (下载redirect实现类)
 */
public class LocationRedirectHandler implements RedirectHandler {

    @Override
    public RequestParams getRedirectParams(UriRequest request) {
        RequestParams entity = request.getParams();

        String location = request.getResponseHeader("Location");
        if (TextUtils.isEmpty(location)) {
            location = request.getResponseHeader("location");
        }
        if (!TextUtils.isEmpty(location)) {
            entity.setUri(location);
        }

        return entity;
    }
}
