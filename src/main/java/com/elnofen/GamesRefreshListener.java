/*
 * Pull-to-refresh handler for the games list. It rewinds to page 1, clears the first-load flag and
 * the current items, then calls the games loader.
 */
package com.elnofen;

import android.support.v4.widget.SwipeRefreshLayout;

class GamesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MainActivity activity;

    GamesRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.gamesPage = 1;
        activity.gamesFirstLoad = false;
        activity.gamesAdapter.clearItems();
        activity.loadGames();
    }
}
