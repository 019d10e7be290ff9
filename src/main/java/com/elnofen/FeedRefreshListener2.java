package com.elnofen;

import android.support.v4.widget.SwipeRefreshLayout;

class FeedRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    final MainActivity activity;

    FeedRefreshListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Resets the picture feed to page 1 and empties it before reloading.
        activity.picPage = 1;
        // Lets the scroll listener page further once this refresh is done.
        activity.picFirstLoad = false;
        activity.picAdapter.clearItems();
        activity.loadPic();
    }
}
