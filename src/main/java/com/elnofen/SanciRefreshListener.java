/*
 * Pull-to-refresh handler for the sanci list. It returns to page 1, clears the first-load flag and
 * the adapter, then calls loadSanciyuan.
 */
package com.elnofen;

import android.support.v4.widget.SwipeRefreshLayout;

class SanciRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MainActivity activity;

    SanciRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.sanciPage = 1;
        activity.sanciFirstLoad = false;
        activity.sanciAdapter.clearItems();
        activity.loadSanciyuan();
    }
}
