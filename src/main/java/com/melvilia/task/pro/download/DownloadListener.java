/*
 * Base callback for one download that adapts the xUtils common and progress callbacks. Every
 * method is an empty default, so subclasses override only what they need. onError turns any
 * failure into onFailed(code, message): code is the HTTP error code for an HttpException and empty
 * otherwise, and the message comes from AppUtils.
 */
package com.melvilia.task.pro.download;

import com.melvilia.task.pro.common.AppUtils;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;

import java.io.File;

/**
 * Description: (下载监听类)
 */
public abstract class DownloadListener implements Callback.CommonCallback<File>, Callback.ProgressCallback<File> {

    // speed: B/s
    public void onProgress(int progress, long speed, long current, long total) {

    }

    @Override
    public void onWaiting() {

    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onLoading(long total, long current, boolean isDownloading) {

    }

    @Override
    public void onSuccess(File result) {

    }

    public void onFailed(String code, String msg) {

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        String errCode = "";

        if (ex != null && ex instanceof HttpException) {
            errCode = ((HttpException) ex).getErrorCode();
        }

        String errMsg = AppUtils.getErrorMessage(ex);

        onFailed(errCode, errMsg);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
