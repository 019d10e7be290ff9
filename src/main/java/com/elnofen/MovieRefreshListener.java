/*
 * Pull-to-refresh handler for the movie list. It restarts paging at 1, empties the adapter and
 * reloads, which also lets scroll paging run again by clearing the first-load flag.
 */
package com.elnofen;

import android.support.v4.widget.SwipeRefreshLayout;

class MovieRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MainActivity activity;

    MovieRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.moviePage = 1;
        activity.movieFirstLoad = false;
        activity.movieAdapter.clearItems();
        activity.loadMovie();
    }
}
