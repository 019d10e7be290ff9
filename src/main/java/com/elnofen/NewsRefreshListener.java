/*
 * Pull-to-refresh handler for the news list. It sets the page back to 1, clears the first-load
 * flag and the items, and then loads news.
 */
package com.elnofen;

import android.support.v4.widget.SwipeRefreshLayout;

class NewsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MainActivity activity;

    NewsRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.newsPage = 1;
        activity.newsFirstLoad = false;
        activity.newsAdapter.clearItems();
        activity.loadNews();
    }
}
