/*
 * Static helpers the task SDK shares: screen size and dp conversion from the display metrics,
 * WebView setup, toasts, error text, package checks and the APK install hand-off. None keeps
 * state; each works only from its arguments.
 */
package com.melvilia.task.pro.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Description: (通用工具类)
 */
public class AppUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // which gives 5 px instead of 4.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void initWebView(Activity activity, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static String getErrorMessage(Throwable ex) {
        if (ex == null) {
            return "";
        }
        // A null throwable gives an empty string, and a null or empty message falls back to
        // toString, which names the exception class.
        return TextUtils.isEmpty(ex.getMessage()) ? ex.toString() : ex.getMessage();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flags 0 asks for no extra details. Any package the call cannot find counts as not
            // installed, including one hidden by package visibility rules.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 文件存在且能解析出包信息
     */
    public static boolean isApkFileValid(Context context, String filePath) {
        try {
            // A null path throws in the File constructor and lands in the catch, which returns
            // false.
            return new File(filePath).isFile()
                    && context.getPackageManager().getPackageArchiveInfo(filePath, 0) != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 通过清单中声明的FileProvider（authority: 包名 + ".dyfileprovider"）交给系统安装
     */
    public static boolean installApk(Context context, String filePath, String packageName) {
        try {
            // getUriForFile throws if the file lies outside the provider's configured paths, and
            // the catch then returns false.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".dyfileprovider", new File(filePath));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK lets a context that is not an activity start the installer, and the read
            // grant lets the installer open the content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
            // true only means the installer was started, not that the install finished.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
