/*
 * Pull-to-refresh handler for the cosplay list. The page goes back to 1 and the items are cleared
 * before the load runs, so the fresh request starts from the top.
 */
package com.elnofen;

import android.support.v4.widget.SwipeRefreshLayout;

class CosplayRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MainActivity activity;

    CosplayRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.cosplayPage = 1;
        activity.cosplayFirstLoad = false;
        activity.cosplayAdapter.clearItems();
        activity.loadCosplay();
    }
}
