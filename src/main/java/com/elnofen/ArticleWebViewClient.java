package com.elnofen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ArticleWebViewClient extends WebViewClient {
    final ArticleActivity activity;

    ArticleWebViewClient(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs after every finished page, so the cookies saved under "cookies" are always those of
        // the last URL loaded.
        activity.setTitle(view.getTitle());
        String cookies = CookieManager.getInstance().getCookie(url);
        activity.prefsEditor.putString("cookies", cookies);
        // commit writes synchronously; the cookie string may be null if the URL has none.
        activity.prefsEditor.commit();
        // Stops the spinner that a pull-to-refresh or an in-app link showed.
        activity.webContainer.setRefreshing(false);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Site links stay in the app; everything else opens externally
        if (isSiteUrl(url)) {
            // The marker is appended only to a URL without a fragment, so a link that already
            // carries it does not repeat it and an anchor to a section of the page keeps its own.
            if (url.indexOf('#') < 0) {
                url = url + "#androidclient";
            }
            activity.webView.loadUrl(url);
            // Posted rather than called so the refresh spinner is shown after the current event
            // finishes.
            activity.webContainer.post(new ArticleLinkRefreshTask(this));
            activity.historyDepth++;
        } else {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app takes this link: the page stays as it is.
            }
        }
        // Always true: the WebView never loads a URL itself, in both branches.
        return true;
    }

    static boolean isSiteUrl(String url) {
        String host = Uri.parse(url).getHost();
        // URLs without a host, such as relative or opaque ones, are treated as external.
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(java.util.Locale.ROOT);
        // Matches the bare domain and any subdomain, case-insensitively; "xanimehub.example"
        // does not match.
        return host.equals("animehub.example") || host.endsWith(".animehub.example");
    }
}
