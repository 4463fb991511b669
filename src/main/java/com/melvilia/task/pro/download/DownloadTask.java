/*
 * Plain holder for one download: the APK's URL, which keys all DownloadManager state, and the
 * app's package name.
 */
package com.melvilia.task.pro.download;

/**
 * Description: (下载实体类)
 */
public class DownloadTask {

    public String url;
    public String packageName;

    public static DownloadTask create(String url, String packageName) {
        DownloadTask task = new DownloadTask();
        task.url = url;
        task.packageName = packageName;
        return task;
    }
}
