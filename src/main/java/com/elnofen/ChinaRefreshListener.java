/*
 * Pull-to-refresh handler for the China list. It resets paging to page 1, clears the flag that
 * blocks scroll paging, empties the adapter and then reloads.
 */
package com.elnofen;

import android.support.v4.widget.SwipeRefreshLayout;

class ChinaRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MainActivity activity;

    ChinaRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.chinaPage = 1;
        activity.chinaFirstLoad = false;
        activity.chinaAdapter.clearItems();
        activity.loadChina();
    }
}
