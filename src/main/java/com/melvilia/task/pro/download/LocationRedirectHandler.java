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

        String _location = request.getResponseHeader("Location");
        if (TextUtils.isEmpty(_location)) {
            _location = request.getResponseHeader("location");
        }
        if (!TextUtils.isEmpty(_location)) {
            entity.setUri(_location);
        }

        return entity;
    }
}
