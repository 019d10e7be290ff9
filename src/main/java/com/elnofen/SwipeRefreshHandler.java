/*
 * Pull-to-refresh on the home page reloads the home WebView's current page. MainWebViewClient
 * stops the spinner when the load finishes.
 */
package com.elnofen;

import android.support.v4.widget.SwipeRefreshLayout;

class SwipeRefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
    final MainActivity activity;

    SwipeRefreshHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.webView.reload();
    }
}
