/*
 * Infinite-scroll trigger for the China grid. On a downward scroll it finds the furthest visible
 * item. When that item is near the end and no load is running, it asks the activity for the next
 * page.
 */
package com.elnofen;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

class ChinaScrollListener extends RecyclerView.OnScrollListener {
    final MainActivity activity;

    ChinaScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        StaggeredGridLayoutManager layoutManager = activity.chinaLayoutManager;
        int[] lastItems = layoutManager.findLastVisibleItemPositions(null);
        int lastItem = MainActivity.isTablet(activity) ? Math.max(lastItems[0], lastItems[1]) : lastItems[0];
        // With 20 items, position 19 passes the check (19 > 18) and position 18 does not, so only
        // the last item starts a load. Lists of fewer than 3 items never page.
        if (dy > 0 && lastItem > activity.chinaAdapter.getDataCount() - 2 && activity.chinaAdapter.getDataCount() >= 3
                && !activity.chinaFirstLoad && !activity.chinaLoading) {
            activity.chinaPage++;
            activity.loadChina();
        }
    }
}
