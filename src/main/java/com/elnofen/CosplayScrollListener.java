package com.elnofen;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Loads further cosplay pages as the user scrolls down. It reads the last visible positions from
 * the staggered grid and fetches the next page once the end is reached, unless a load is running.
 */
class CosplayScrollListener extends RecyclerView.OnScrollListener {
    final MainActivity activity;

    CosplayScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        StaggeredGridLayoutManager layoutManager = activity.cosplayLayoutManager;
        int[] lastItems = layoutManager.findLastVisibleItemPositions(null);
        // On tablets the larger of the first two spans' last positions counts; otherwise only span
        // 0's does. With spans ending at 7 and 9, lastItem is 9.
        int lastItem = MainActivity.isTablet(activity) ? Math.max(lastItems[0], lastItems[1]) : lastItems[0];
        if (dy > 0 && lastItem > activity.cosplayAdapter.getDataCount() - 2 && activity.cosplayAdapter.getDataCount() >= 3
                && !activity.cosplayFirstLoad && !activity.cosplayLoading) {
            activity.cosplayPage++;
            activity.loadCosplay();
        }
    }
}
