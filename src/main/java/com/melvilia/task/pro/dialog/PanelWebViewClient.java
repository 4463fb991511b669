/*
 * Hides the panel's progress bar and loading image once a page finishes loading, reaching into the
 * FloatPanelDialog's fields directly.
 */
package com.melvilia.task.pro.dialog;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Description: (页面加载完成后隐藏进度条和加载图)
 */
public class PanelWebViewClient extends WebViewClient {

    public final FloatPanelDialog panel;

    public PanelWebViewClient(FloatPanelDialog dialog) {
        panel = dialog;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Hiding can be repeated, so a later page finishing again does no harm.
        super.onPageFinished(view, url);
        panel.progressBar.setVisibility(View.GONE);
        panel.loadingImage.setVisibility(View.GONE);
    }
}
