/*
 * Holds static helpers that the game calls one at a time. They read device identifiers and the
 * app's version, and write a boolean to the "local_data" preferences. They also build the update
 * and rating dialogs and post an ongoing notification. The dialog buttons and the rating action
 * all go through openUrl, which starts an ACTION_VIEW intent and logs any failure instead of
 * throwing. Identifier getters return "" in place of null.
 */
package org.cocos2dx.javascript;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;

/**
 * Device and app facts, local data and the dialogs and notification the game asks for.
 */
public class Util {

    private static final String TAG = "==Util";
    private static final String SP_NAME = "local_data";
    private static final String CHANNEL_ID = "changzhu";
    private static final int CHANGZHU_NOTIFY_ID = 1001;

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. For example,
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * Empty when the phone state permission is missing or the device has no IMEI.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // API 26 and up have getImei, and older releases only have getDeviceId. A missing
            // permission throws a SecurityException, which the catch below turns into "".
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            Log.e(TAG, "getIMEI: " + e);
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getWLANMACAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Returns "" when there is no Wi-Fi service or no connection info. The info is fetched
        // again on the next line.
        if (wifiManager == null || wifiManager.getConnectionInfo() == null) {
            return "";
        }
        String mac = wifiManager.getConnectionInfo().getMacAddress();
        return mac == null ? "" : mac;
    }

    public static void saveLocalDataB(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // apply() writes to disk in the background, so the call returns before the value is
        // stored.
        sp.edit().putBoolean(key, value).apply();
    }

    public static String getVersionName(Context context) {
        try {
            // Flag 0 asks for the basic package info, which is all versionName needs.
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 更新对话框：立即更新打开下载地址，稍后再说只关闭对话框。
     */
    public static void showUpdateDialog(final Context context, final String updateUrl, String content) {
        // The left button opens the download address. The right button has no listener, so it does
        // nothing besides what DialogUtils does on a click.
        DialogBean dialogBean = new DialogBean(context, 0)
                .setTitle("发现新版本")
                .setContent(content)
                .setLeftButton("立即更新", new DialogUtils.DialogClickListener() {
                    @Override
                    public void onDialogClick(String result) {
                        openUrl(context, updateUrl);
                    }
                })
                .setRightButton("稍后再说", null);
        new DialogUtils(dialogBean).show();
    }

    /**
     * 常驻通知栏：点击回到游戏。
     */
    public static void showChangZhuNotify(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 a notification needs a channel. Creating a channel with an existing id
            // again does not add a second one.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, Constants.appName, NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // FLAG_IMMUTABLE is required for PendingIntents from API 31. The tap relaunches the app
        // through its launcher intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        // Falls back to the platform's default icon when the app declares none (icon 0).
        builder.setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.sym_def_app_icon)
                .setContentTitle(Constants.appName)
                .setContentText("点击回到游戏")
                .setContentIntent(pendingIntent)
                .setOngoing(true);
        // The fixed id 1001 makes repeated calls replace the same notification instead of stacking
        // new ones.
        manager.notify(CHANGZHU_NOTIFY_ID, builder.build());
    }

    /**
     * 好评对话框：去好评打开应用商店里本应用的页面。
     */
    public static void showAppStoreEvaluateDialog(final Context context) {
        new EvaluateDialog(context, new EvaluateDialog.Callback() {
            @Override
            public void onClickEvaluate() {
                // The market scheme is handled by an installed app store. If no app can take it,
                // openUrl logs the error.
                openUrl(context, "market://details?id=" + context.getPackageName());
            }

            @Override
            public void onClickNormal() {
            }
        }).show();
    }

    private static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets the intent start from a context that is not an Activity, such as the
            // Application. Any failure, such as no matching activity, is logged and swallowed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "openUrl " + url + ": " + e);
        }
    }

    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect. The bitmap is recycled
        // only after compression, and the caller must not use it again when needRecycle is true.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
