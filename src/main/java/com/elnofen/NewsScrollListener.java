package com.elnofen;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Pages more news into the grid on downward scrolls. It takes the furthest visible position,
 * compares it with the item count, and bumps the page and loads only when idle and first load is
 * not set.
 */
class NewsScrollListener extends RecyclerView.OnScrollListener {
    final MainActivity activity;

    NewsScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        StaggeredGridLayoutManager layoutManager = activity.newsLayoutManager;
        int[] lastItems = layoutManager.findLastVisibleItemPositions(null);
        int lastItem = MainActivity.isTablet(activity) ? Math.max(lastItems[0], lastItems[1]) : lastItems[0];
        // Upward scrolls have dy below 0 and are ignored. With 30 items, only a visible position
        // 29 passes, since it must exceed 28.
        if (dy > 0 && lastItem > activity.newsAdapter.getDataCount() - 2 && activity.newsAdapter.getDataCount() >= 3
                && !activity.newsFirstLoad && !activity.newsLoading) {
            activity.newsPage++;
            activity.loadNews();
        }
    }
}
