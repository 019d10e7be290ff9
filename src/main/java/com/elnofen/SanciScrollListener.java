package com.elnofen;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Infinite scrolling for the sanci grid. On each downward move it checks whether the last visible
 * item is the list's final one and, when no sanci load or first load is active, requests the next
 * page.
 */
class SanciScrollListener extends RecyclerView.OnScrollListener {
    final MainActivity activity;

    SanciScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        StaggeredGridLayoutManager layoutManager = activity.sanciLayoutManager;
        int[] lastItems = layoutManager.findLastVisibleItemPositions(null);
        // The loading flag prevents a second request while one runs. Without it, each scroll event
        // past the end would advance the page again.
        int lastItem = MainActivity.isTablet(activity) ? Math.max(lastItems[0], lastItems[1]) : lastItems[0];
        if (dy > 0 && lastItem > activity.sanciAdapter.getDataCount() - 2 && activity.sanciAdapter.getDataCount() >= 3
                && !activity.sanciFirstLoad && !activity.sanciLoading) {
            activity.sanciPage++;
            activity.loadSanciyuan();
        }
    }
}
