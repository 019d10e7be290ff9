/*
 * Pull-to-refresh handler for the hentai list. Page 1, a cleared first-load flag and an empty
 * adapter are set up before the loader runs.
 */
package com.elnofen;

import android.support.v4.widget.SwipeRefreshLayout;

class HentaiRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MainActivity activity;

    HentaiRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.hentaiPage = 1;
        activity.hentaiFirstLoad = false;
        activity.hentaiAdapter.clearItems();
        activity.loadHentai();
    }
}
