/*
 * Shows a full-screen WebView whose address, title and query come from static fields. Navigations
 * stay inside the view, and JavaScript and DOM storage are enabled for the page.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The customer-service page: a WebView that loads url with openParams as its query.
 */
public class TuXiaoChaoFeedbackActivity extends Activity {

    /**
     * All three fields must be set before the activity starts, because they are read only once, in
     * onCreate.
     */
    public static String url;
    public static String title;
    public static String openParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(title);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes links load inside this WebView instead of being handed to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        if (openParams == null || openParams.isEmpty()) {
            webView.loadUrl(url);
        } else {
            // The query is appended as given, without encoding: url "page?a=1" with openParams
            // "b=2" gives "page?a=1&b=2", and url "page" gives "page?b=2".
            webView.loadUrl(url + (url.contains("?") ? "&" : "?") + openParams);
        }
    }
}
