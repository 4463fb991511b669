/*
 * Shows a full-screen dialog that hosts a WebView panel. Through a JavaScript bridge named
 * dyhelper, the page can ask the host app to download and install an APK, open a link or app, or
 * close the panel. onCreate sizes the window to the screen, places the inner panel by orientation,
 * loads the page URL from UrlBuilder, and wires up the progress and page clients. Download
 * progress flows back from DownloadManager into the page as onProgress script calls. Bridge calls
 * arrive off the UI thread, so download and launchApp post their work to the host activity's UI
 * thread.
 */
package com.melvilia.task.pro.dialog;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.melvilia.task.pro.common.AppUtils;
import com.melvilia.task.pro.download.DownloadListener;
import com.melvilia.task.pro.download.DownloadManager;
import com.melvilia.task.pro.download.DownloadTask;
import com.melvilia.task.pro.util.UrlBuilder;
import com.melvilia.task.sdk.R;

import java.io.File;

import org.json.JSONObject;

/**
 * Description: (浮动面板dialog class)
 */
public class FloatPanelDialog extends BaseDialog {

    /**
     * These views are looked up in onCreate and are null before it runs; other classes in the
     * package read them directly.
     */
    public WebView webView;
    public View rootLayout;
    public View parentLayout;
    public ProgressBar progressBar;
    public ImageView loadingImage;

    /**
     * Same activity as the inherited activity field; used for WebView setup and runOnUiThread.
     */
    public Activity hostActivity;


    public FloatPanelDialog(Activity activity) {
        super(activity);
        hostActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dy_helper_float_panel_layout);

        // Stretches the dialog window to the full screen size; the empty ColorDrawable replaces
        // the themed window background with a transparent one, so the layout fills the window.
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = AppUtils.getScreenWidth(this.getContext());
        layoutParams.height = AppUtils.getScreenHeight(this.getContext());
        this.getWindow().setAttributes(layoutParams);
        this.getWindow().setBackgroundDrawable(new ColorDrawable());

        webView = findViewById(R.id.dy_web_view);
        rootLayout = findViewById(R.id.dy_root_layout);
        parentLayout = findViewById(R.id.dy_parent_layout);
        progressBar = findViewById(R.id.dy_progress_bar);
        loadingImage = findViewById(R.id.dy_helper_loading_iv);

        AppUtils.initWebView(hostActivity, webView);

        // Exposes JsBridge to page scripts as the global object dyhelper; only its
        // @JavascriptInterface methods can be called from the page.
        webView.addJavascriptInterface(new JsBridge(), "dyhelper");

        // The fill is a solid color clipped horizontally from the left, so the level set by
        // setProgress shows as a bar growing rightward.
        ClipDrawable d = new ClipDrawable(new ColorDrawable(0xFFFFAA00), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(d);

        // Landscape docks the panel on the left at 4/7 of the screen width and full height;
        // portrait docks it at the bottom at full width and 4/7 of the screen height. For example,
        // a 1920 px tall portrait screen gives 1920*4/7 = 1097 px with integer division. Any
        // failure, such as params that are not RelativeLayout params, is caught, and the layout
        // from XML is kept.
        if (parentLayout != null) {
            try {
                // If the orientation is neither landscape nor portrait, no branch runs and the
                // unchanged params are set back.
                int ori = activity.getResources().getConfiguration().orientation;//获取屏幕方向
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) parentLayout.getLayoutParams();

                int margin = AppUtils.dip2px(getContext(), 14f);

                if (ori == Configuration.ORIENTATION_LANDSCAPE) {//横屏
                    relativeParams.width = AppUtils.getScreenWidth(this.getContext()) * 4 / 7;
                    relativeParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    relativeParams.topMargin = margin;
                    relativeParams.bottomMargin = margin;
                    relativeParams.leftMargin = margin;

                    relativeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

                    this.webView.getSettings().setTextZoom(120);
                } else if (ori == Configuration.ORIENTATION_PORTRAIT) {//竖屏
                    int heightPixels = AppUtils.getScreenHeight(this.getContext());

                    relativeParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    relativeParams.height = heightPixels * 4 / 7;


                    relativeParams.leftMargin = margin;
                    relativeParams.rightMargin = margin;


                    // 获得状态栏高度，失败时按20dp计
                    int statusBarHeight;
                    try {
                        Resources resources = getContext().getResources();
                        statusBarHeight = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height",
                                "dimen", "android"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        statusBarHeight = AppUtils.dip2px(getContext(), 20f);
                    }

                    // The bottom margin is the 14dp margin plus the status bar height, so the
                    // panel sits that much higher than the plain margin would place it.
                    relativeParams.bottomMargin = margin + statusBarHeight;

                    relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                    this.webView.getSettings().setTextZoom(120);
                }

                parentLayout.setLayoutParams(relativeParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The page URL comes from UrlBuilder for the "ball" entry, and from_source is appended
        // with '&', so the built URL is expected to already carry a query string.
        String url = UrlBuilder.build(this.getContext(), "ball");
        url = url.concat("&from_source=dy_task_sdk");
        this.webView.loadUrl(url);

        // Tapping the outer root layout dismisses the dialog, which gives the outside-touch
        // dismiss that BaseDialog turns off at the window level.
        this.rootLayout.setOnClickListener(new DismissClickListener(this));

        this.webView.setWebChromeClient(new ProgressChromeClient(this));
        this.webView.setWebViewClient(new PanelWebViewClient(this));
    }

    /**
     * Runs script in the page with evaluateJavascript from API 19 (KitKat), otherwise by loading a
     * javascript: URL; the result is discarded.
     */
    public void runScript(String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("javascript:" + script, null);
        } else {
            webView.loadUrl("javascript:" + script);
        }
    }

    /**
     * Methods here are called by page scripts on a WebView background thread, which is why
     * download and launchApp post to the UI thread.
     */
    public class JsBridge {

        @JavascriptInterface
        public void download(final String json) {
            hostActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // optString turns a missing key into an empty string, so task stays null only
                    // when the JSON fails to parse; that case shows a toast and returns.
                    DownloadTask task = null;

                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        task = new DownloadTask();
                        task.url = jsonObject.optString("package_url");
                        task.packageName = jsonObject.optString("package_name");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (task == null) {
                        AppUtils.showToast(getContext(), "");
                        return;
                    }

                    final DownloadTask finalTask = task;

                    // DownloadManager may launch an installed app, install a cached APK, or start
                    // a new download. Each progress tick calls onProgress(url, percent) in the
                    // page, and success reports 100. Failures only show a toast, and the page is
                    // not told.
                    DownloadManager.getInstance().download(getContext(), task, new DownloadListener() {
                        @Override
                        public void onProgress(int progress, long speed, long current, long total) {
                            // For a URL u at 42 percent, the script is onProgress('u', 42).
                            String script = String.format("onProgress('%s', %d)", finalTask.url, progress);
                            runScript(script);
                        }

                        @Override
                        public void onSuccess(File result) {
                            String script = String.format("onProgress('%s', %d)", finalTask.url, 100);
                            runScript(script);
                        }

                        @Override
                        public void onFailed(String code, String msg) {
                            AppUtils.showToast(getContext(), msg);
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void launchApp(final String param) {
            //参数为空：关闭浮层并结束activity；含"://"：打开链接；否则按包名启动应用
            hostActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(param)) {
                        dismiss();
                        activity.finish();
                    } else {
                        try {
                            if (param.contains("://")) {
                                // If no activity handles the link, startActivity throws, and the
                                // outer catch only logs it.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(param));
                                activity.startActivity(intent);
                            } else {
                                try {
                                    // getLaunchIntentForPackage returns null for a package that is
                                    // not installed or has no launcher activity; setFlags then
                                    // throws, and the inner catch shows the not-installed toast.
                                    Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(param);
                                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                    activity.startActivity(launchIntent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    AppUtils.showToast(getContext(), "应用未安装");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        @JavascriptInterface
        public void close() {
            dismiss();
        }
    }
}
