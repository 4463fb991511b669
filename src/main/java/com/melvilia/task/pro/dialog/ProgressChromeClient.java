/*
 * Chrome client that mirrors the page's load progress, 0 to 100, into the panel's progressBar
 * field, which the panel's onCreate must have set.
 */
package com.melvilia.task.pro.dialog;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressChromeClient extends WebChromeClient {

    public final FloatPanelDialog panel;

    public ProgressChromeClient(FloatPanelDialog dialog) {
        panel = dialog;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        panel.progressBar.setProgress(newProgress);
    }
}
