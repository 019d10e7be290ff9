package com.elnofen;

/**
 * Bridge object that VideoEnabledWebView exposes to JavaScript.
 */
public class WebViewJsBridge {
    /**
     * The view that created this bridge; one bridge is made per VideoEnabledWebView.
     */
    final VideoEnabledWebView webView;


    public WebViewJsBridge(VideoEnabledWebView webView) {
        this.webView = webView;
    }

}
