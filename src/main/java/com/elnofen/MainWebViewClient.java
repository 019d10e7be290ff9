/*
 * The home page's WebView client. After each page load it saves that URL's cookies to preferences,
 * clears startupPending and stops the refresh spinner. Site links stay in the home WebView with
 * one back step counted, and other links go to outside apps.
 */
package com.elnofen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class MainWebViewClient extends WebViewClient {
    final MainActivity activity;

    MainWebViewClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.prefsEditor.putString("cookies", CookieManager.getInstance().getCookie(url));
        activity.prefsEditor.commit();
        activity.startupPending = false;
        activity.swipeRefresh.setRefreshing(false);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Site links load in place and are counted for back; others open outside.
        if (ArticleWebViewClient.isSiteUrl(url)) {
            // Adds the #androidclient fragment only when the URL has none yet. Example: a URL
            // ending in /news gains it, while one ending in /news#top is loaded unchanged.
            if (url.indexOf('#') < 0) {
                url = url + "#androidclient";
            }
            activity.webView.loadUrl(url);
            activity.historyDepth++;
        } else {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // No installed app takes this link: the page stays as it is.
            }
        }
        // Returning true stops the WebView from loading the URL itself, since both branches have
        // already dealt with it.
        return true;
    }
}
