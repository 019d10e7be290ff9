/*
 * Pull-to-refresh restarts the cover feed. It sets the page back to 1, clears coverFirstLoad so
 * scrolling can page again, drops the old entries, then fetches.
 */
package com.elnofen;

import android.support.v4.widget.SwipeRefreshLayout;

class CoverRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MainActivity activity;

    CoverRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.coverPage = 1;
        activity.coverFirstLoad = false;
        activity.coverAdapter.clearItems();
        activity.loadCover();
    }
}
