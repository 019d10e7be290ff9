/*
 * Pull-to-refresh handler for the picture list. It resets the page to 1, clears the first-load
 * flag, drops the old items and reloads pictures.
 */
package com.elnofen;

import android.support.v4.widget.SwipeRefreshLayout;

class PicRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MainActivity activity;

    PicRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.picPage = 1;
        activity.picFirstLoad = false;
        activity.picAdapter.clearItems();
        activity.loadPic();
    }
}
