/*
 * Static methods that scripts call on the native side, plus one path back: callJavaScript queues a
 * script string on the GL thread for the engine to evaluate. Device and app getters read build
 * constants, the context captured when the class loads, or static fields filled by other classes.
 * UI actions such as toasts, dialogs and the feedback screen are posted to the UI thread through
 * AppActivity.appActivity, so that field must be set before they are called.
 */
package org.cocos2dx.javascript;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class Utility {

    /**
     * Read once at class initialization, so Cocos2dxActivity.getContext() must already return the
     * activity when this class is first touched; otherwise it stays null for every method here.
     */
    private static Context context = Cocos2dxActivity.getContext();

    // 在 GL 线程中执行 JS 脚本
    public static void callJavaScript(String js) {
        // The cast throws ClassCastException if the current engine context is not an AppActivity.
        AppActivity activity = (AppActivity) Cocos2dxActivity.getContext();
        // runOnGLThread only queues the runnable, so this method returns before the script has
        // run.
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d("======callJavaScript=", "" + js);
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }

    public static void copyToClipboard(String text){
        // Replaces whatever clip the system currently holds; the "Label" text is only the clip's
        // description, not content.
        ClipboardManager clipboardManager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", text);
        clipboardManager.setPrimaryClip(clipData);
    }
    public static String getPackageName() {
        return context.getPackageName();
    }
    public static String getPhoneModel() {
        return android.os.Build.MODEL;
    }

    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    public  static  String getSystemVersion(){
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getAndroidId() {
        return Util.getAndroidID(context);
    }

    public static boolean getIsAudit()
    {
        return SplashActivity.isAudit;
    }

    public static String getIMEI()
    {
        return Util.getIMEI(context);
    }

    public static String getMac()
    {
        return Util.getWLANMACAddress(context);
    }

    public static String getOAID()
    {
        return MelviliaManager.oaidStr;
    }

    public static String getTDBlackBox()
    {
        return ZenbeDexSdk.tdBlackBox;
    }

    public static void setOpenAdState(boolean openAd){
        // Persists the flag through Util under the key "OPENSCREENAD", so it outlives this
        // process.
        Util.saveLocalDataB(context, "OPENSCREENAD", openAd);
    }

    public static void setLoginfo(String log) {
        // 转义后放入 JS 单引号字符串
        String safeLog = log == null ? null : log.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        String js = String.format("Utility.setLog('%s')", safeLog);
        callJavaScript(js);
    }

    public static void sendEventInfo(final String label, final String valueJsonStr)
    {
        AppActivity activity = AppActivity.appActivity;
        // The analytics call runs on the UI thread; label and JSON string are passed through
        // unchanged.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UMengTongji.getInstance().sendEventObject(label, valueJsonStr);
            }
        });
    }

    public static String getVersionName()
    {
        return Util.getVersionName(context);
    }

    public static String getPlatform()
    {
        // Returns the same fixed literal on every device, independent of the build values read
        // above.
        Log.i("==getPlatform=", "oppo");
        return "oppo";
    }

    public static String getChannel()
    {
        Log.i("==getChannel=", ChannelSDK.channel);
        return ChannelSDK.channel;
    }
    public static void showUpdateDialog(final String updateUrl, final String content)
    {
        AppActivity activity = AppActivity.appActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Util.showUpdateDialog(context, updateUrl, content);
            }
        });

    }
    public static void showToast(final String title)
    {
        AppActivity activity = AppActivity.appActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uses the application object from MyApplication rather than the activity;
                // showNativeToast differs only in using LENGTH_LONG.
                Toast.makeText(MyApplication.myApp, title, Toast.LENGTH_SHORT).show();;
            }
        });
    }

    public static void showNativeToast(final String title)
    {
        AppActivity activity = AppActivity.appActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyApplication.myApp, title, Toast.LENGTH_LONG).show();;
            }
        });
    }

    public static void showChangZhuNoti()
    {
        Util.showChangZhuNotify(context);
    }

    public static void openKefu(final String title, final String url, final String openParams)
    {
        AppActivity activity = AppActivity.appActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The feedback activity is configured through static fields set just before the
                // launch, so a later call overwrites the values of an earlier one.
                TuXiaoChaoFeedbackActivity.url = url;
                TuXiaoChaoFeedbackActivity.title = title;
                TuXiaoChaoFeedbackActivity.openParams = openParams;
                Intent intent = new Intent(context, TuXiaoChaoFeedbackActivity.class);
                context.startActivity(intent);
            }
        });

    }

    public static void showHaoPingDialog()
    {
        AppActivity activity = AppActivity.appActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Util.showAppStoreEvaluateDialog(context);
            }
        });

    }

    public static String getLocationInfo()
    {
        Map<String, Object> valueMap = new HashMap<String, Object>();
        valueMap.put("province", GaodeManager.province);
        valueMap.put("city", GaodeManager.city);
        valueMap.put("district", GaodeManager.district);
        // Keys come from a HashMap, so their order in the JSON text is not fixed, e.g.
        // {"city":...,"province":...,"district":...}.
        JSONObject jsonObject = new JSONObject(valueMap);
        String jsonString = jsonObject.toString();
        Log.d("==getLocationInfo", "" + jsonString);
        return jsonString;
    }
}
