/*
 * Process-wide singleton that downloads APKs through xUtils, installs them, and launches installed
 * apps. download checks in order: app installed (launch it), valid APK already on disk (install
 * it), same URL already running (swap in the new listener), and otherwise starts an HTTP GET that
 * saves to a fixed path. Shared maps keyed by URL hold the current listener and cancel handle of
 * each running download, and DownloadCallback clears both after success, failure or cancel.
 * filePaths remembers each package's APK path so deleteApk can remove the file once the app is
 * installed.
 */
package com.melvilia.task.pro.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.melvilia.task.pro.common.AppUtils;
import com.melvilia.task.pro.util.DownloadPaths;
import com.melvilia.task.pro.util.UrlFileNames;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Description: (下载管理类)
 */
public class DownloadManager {

    public static DownloadManager instance;
    public Executor executor;
    // url -> listener (ex: update progress / succ / failed / canceled...)
    public Map<String, DownloadListener> tasks = new HashMap<>();
    /**
     * Maps a URL to the handle xUtils returns for cancelling that download; an entry is added only
     * when the handle is non-null.
     */
    public Map<String, Callback.Cancelable> cancelables = new HashMap<>();
    public Map<String, Integer> progress = new HashMap<>();


    // pkg -> filePath
    public Map<String, String> filePaths = new HashMap<>();


    /**
     * Lazy creation with a second null check inside the lock, so two threads that both saw null do
     * not create two managers.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }

        return instance;
    }

    /**
     * Deletes the stored APK for pkg only once pkg is installed, and removes the path entry first,
     * so a repeat call does nothing. A package with no stored path, or one not yet installed, is
     * left alone. Errors are logged and swallowed.
     */
    public void deleteApk(Context context, String pkg) {

        try {

            String filePath = getInstance().filePaths.get(pkg);

            if (!TextUtils.isEmpty(filePath)) {
                if (AppUtils.isAppInstalled(context, pkg)) {

                    getInstance().filePaths.remove(pkg);

                    File file = new File(filePath);

                    if (file.exists()) {
                        file.delete();
                        AppUtils.showToast(context, "安装包已删除");
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启应用
     *
     * @param packageName 应用包名
     * @return 是否成功启动
     */
    public boolean launchApp(Context context, String packageName) {
        // Deleting first means that launching an installed app also frees its cached APK.
        getInstance().deleteApk(context, packageName);
        try {
            PackageManager pm = context.getPackageManager();
            Intent launchIntent = pm.getLaunchIntentForPackage(packageName);

            // With no launch intent, pm returns null and setFlags throws, so the method returns
            // false.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

            context.startActivity(launchIntent);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the listener registered for the task's URL at the moment of the call, which can
     * differ from the one given when the download started, because download replaces it for a
     * repeated URL.
     */
    public DownloadListener getListener(DownloadTask task) {
        if (!tasks.containsKey(task.url)) {
            return null;
        } else {
            return tasks.get(task.url);
        }
    }

    /**
     * Builds <download dir><name from URL>.apk. The directory is cached in
     * DownloadPaths.downloadDir on first use: the app's external Downloads directory, or the
     * internal files directory if that throws, for example when getExternalFilesDir returns null.
     * The same URL always maps to the same file, which lets a finished APK be reused.
     */
    public String buildFilePath(Context context, DownloadTask task) {
        if (TextUtils.isEmpty(DownloadPaths.downloadDir)) {
            try {
                File file = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

                DownloadPaths.downloadDir = file.getAbsolutePath() + "/";
            } catch (Exception e) {
                e.printStackTrace();
                DownloadPaths.downloadDir = context.getFilesDir().getAbsolutePath() + "/";
            }
        }
        Log.i("json", "download_file_path = " + DownloadPaths.downloadDir);

        try {
            File folderFile = new File(DownloadPaths.downloadDir);
            if (!folderFile.exists()) {
                folderFile.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return DownloadPaths.downloadDir + UrlFileNames.fromUrl(task.url) + ".apk";
    }

    public void download(Context context, final DownloadTask task, final DownloadListener listener) {

        String url = task.url;

        final String filePath = buildFilePath(context, task);

        try {
            // Recorded before any check, so deleteApk can find this path later even when the app
            // is already installed.
            filePaths.put(task.packageName, filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the app is already installed, it is launched, which also deletes any stored APK,
        // and success is reported with the expected path without checking that the file exists.
        if (AppUtils.isAppInstalled(context, task.packageName)) {
            launchApp(context, task.packageName);
            listener.onSuccess(new File(filePath));
            return;
        }

        // A valid APK left at this path by an earlier download is installed directly, without a
        // network request.
        if (AppUtils.isApkFileValid(context, filePath)) {
            AppUtils.installApk(context, filePath, task.packageName);

            listener.onSuccess(new File(filePath));
            return;
        }

        // For a URL that is already downloading, the running callback now reports to the new
        // listener, the old listener gets no more events, and no second request starts.
        if (tasks.containsKey(url)) {
            tasks.remove(url);

            tasks.put(url, listener);
            AppUtils.showToast(context, "当前任务正在下载");
            return;
        }

        tasks.put(url, listener);

        RequestParams params = new RequestParams(url);
        // Auto-rename is off so the file lands exactly at filePath, which the cache check above
        // relies on; the 20-thread pool is created once and shared by all downloads.
        params.setAutoRename(false);
        params.setSaveFilePath(filePath);
        if (executor == null) {
            executor = Executors.newFixedThreadPool(20);
        }
        params.setExecutor(executor);
        params.setCancelFast(true);
        params.setRedirectHandler(new LocationRedirectHandler());

        // DownloadCallback reports to whatever listener is registered for the URL when each event
        // fires, not to listener directly.
        Callback.Cancelable cancelable = x.http().get(params, new DownloadCallback(context, task));

        if (cancelable != null) {
            cancelables.put(task.url, cancelable);
        }
    }


    /**
     * Per-download xUtils callback that turns onLoading into progress and speed, hands the
     * finished file to the installer, and removes the URL from tasks and cancelables after
     * success, failure or cancel.
     */
    public class DownloadCallback extends DownloadListener {

        public Context context;
        public DownloadTask task;
        /**
         * Time and byte count at the previous speed sample; lastTime 0 means there is no sample
         * yet.
         */
        public long lastTime;
        public long lastBytes;

        public DownloadCallback(Context context, DownloadTask task) {
            this.context = context;
            this.task = task;
        }

        @Override
        public void onProgress(int progress, long speed, long current, long total) {

            String speedStr = "";

            try {
                DecimalFormat df = new DecimalFormat("#.00");
                if (speed < 1024) {
                    speedStr = df.format((double) speed) + speedStr;
                } else if (speed < 1024 * 1024) {
                    speedStr = df.format((double) speed / 1024) + speedStr;
                } else if (speed < 1024 * 1024 * 1024) {
                    speedStr = df.format((double) speed / (1024 * 1024)) + speedStr;
                } else {
                    speedStr = df.format((double) speed / (1024 * 1024 * 1024)) + speedStr;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Forwards to the listener currently registered for the URL, if there is one.
            DownloadListener listener = getListener(task);

            if (listener != null) {
                listener.onProgress(progress, speed, current, total);
            }
        }


        @Override
        public void onLoading(long total, long current, boolean isDownloading) {
            Log.i("json", "download onLoading = " + (current));

            int progress = 0;

            // The first call sets the baseline, so diffTime is usually 0 and the reported speed
            // stays 0.
            if (lastTime == 0) {
                lastTime = System.currentTimeMillis();
                lastBytes = current;
            }

            long nowTime = System.currentTimeMillis();
            long diffTime = nowTime - lastTime;
            long speed = 0;

            if (diffTime > 0) {
                // unit: B/s
                speed = (current - lastBytes) * 1000 / diffTime;

                lastTime = nowTime;
                lastBytes = current;
            }

            // The percent is truncated: 1,234 of 5,000 bytes gives 24. An unknown total (0 or
            // less) reports 0.
            if (total > 0) {
                progress = (int) (current * 100.0 / total);
            }

            onProgress(progress, speed, current, total);
        }

        @Override
        public void onSuccess(File file) {
            // A valid APK goes to the installer; if installApk returns false, the file is deleted
            // and a toast is shown. An invalid file is deleted without notice, and the listener
            // gets onSuccess in both cases.
            if (AppUtils.isApkFileValid(context, file.getAbsolutePath())) {
                if (!AppUtils.installApk(context, file.getAbsolutePath(), task.packageName)) {
                    file.delete();
                    AppUtils.showToast(context, "安装失败");
                }
            } else {
                file.delete();
            }

            DownloadListener listener = getListener(task);
            if (listener != null) {
                listener.onSuccess(file);
            }

            tasks.remove(task.url);
            cancelables.remove(task.url);
        }

        @Override
        public void onFailed(String code, String msg) {
            Log.i("json", "download onLoading = " + msg + code);

            DownloadListener listener = getListener(task);
            if (listener != null) {
                listener.onFailed(code, msg);
            }

            tasks.remove(task.url);
            cancelables.remove(task.url);

        }

        @Override
        public void onCancelled(Callback.CancelledException e) {
            Log.i("json", "download onCancelled = ");
            DownloadListener listener = getListener(task);
            if (listener != null) {
                listener.onCancelled(e);
            }

            tasks.remove(task.url);
            cancelables.remove(task.url);
        }
    }
}
