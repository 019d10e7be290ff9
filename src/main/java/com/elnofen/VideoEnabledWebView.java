/*
 * WebView that adds a JavaScript bridge object, named "_VideoEnabledWebView", the first time any
 * load method is called. It also turns JavaScript on whenever a chrome client is set. Each load
 * overload runs the install guard before delegating to the base load. A client of the
 * VideoChromeClient type is also kept in a field.
 */
package com.elnofen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Map;

/**
 * A {@link WebView} that supports videos in HTML5.
 */
public class VideoEnabledWebView extends WebView {
    private VideoChromeClient chromeClient;
    /**
     * Ensures the bridge is added once per view, however many loads follow.
     */
    private boolean jsInterfaceAdded = false;

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    /**
     * Ensure the javascript bridge is installed
     */
    private void ensureJavascriptInterface() {
        if (!jsInterfaceAdded) {
            // The bridge holds a reference back to this view.
            addJavascriptInterface(new WebViewJsBridge(this), "_VideoEnabledWebView");
            jsInterfaceAdded = true;
        }
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        ensureJavascriptInterface();
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        ensureJavascriptInterface();
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadUrl(String url) {
        ensureJavascriptInterface();
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map additionalHttpHeaders) {
        ensureJavascriptInterface();
        super.loadUrl(url, additionalHttpHeaders);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        getSettings().setJavaScriptEnabled(true);
        // Clients of other types are still installed, but the stored VideoChromeClient is left
        // unchanged.
        if (client instanceof VideoChromeClient) {
            chromeClient = (VideoChromeClient) client;
        }

        // JavaScript is enabled before the client is handed to the base class.
        super.setWebChromeClient(client);
    }
}
