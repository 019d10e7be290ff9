package com.elnofen;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Endless scrolling for the movie grid. A downward scroll that reveals the last item moves the
 * page counter forward and requests more, as long as no movie load is running and first load is
 * not set.
 */
class MovieScrollListener extends RecyclerView.OnScrollListener {
    final MainActivity activity;

    MovieScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        StaggeredGridLayoutManager layoutManager = activity.movieLayoutManager;
        int[] lastItems = layoutManager.findLastVisibleItemPositions(null);
        int lastItem = MainActivity.isTablet(activity) ? Math.max(lastItems[0], lastItems[1]) : lastItems[0];
        // getDataCount is read twice. With 5 items the threshold is 3, so position 4 triggers a
        // load. With 2 items the size check stops paging entirely.
        if (dy > 0 && lastItem > activity.movieAdapter.getDataCount() - 2 && activity.movieAdapter.getDataCount() >= 3
                && !activity.movieFirstLoad && !activity.movieLoading) {
            activity.moviePage++;
            activity.loadMovie();
        }
    }
}
