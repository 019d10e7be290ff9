package com.elnofen;

import android.support.v4.widget.SwipeRefreshLayout;

class FeedRefreshListener1 implements SwipeRefreshLayout.OnRefreshListener {
    final MainActivity activity;

    FeedRefreshListener1(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts the feed at page 1 and drops the loaded items before reloading.
        activity.newsPage = 1;
        // Cleared so the scroll listener may load further pages after this refresh.
        activity.newsFirstLoad = false;
        activity.newsAdapter.clearItems();
        activity.loadNews();
    }
}
