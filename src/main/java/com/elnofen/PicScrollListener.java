package com.elnofen;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Adds picture pages as the user nears the bottom. The last visible positions come from the
 * staggered grid, and a new page is requested when the end shows and no load or first load is in
 * progress.
 */
class PicScrollListener extends RecyclerView.OnScrollListener {
    final MainActivity activity;

    PicScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        StaggeredGridLayoutManager layoutManager = activity.picLayoutManager;
        int[] lastItems = layoutManager.findLastVisibleItemPositions(null);
        int lastItem = MainActivity.isTablet(activity) ? Math.max(lastItems[0], lastItems[1]) : lastItems[0];
        // The page counter rises before loadPic runs, so the loader sees the new page. With 8
        // items, position 7 starts it.
        if (dy > 0 && lastItem > activity.picAdapter.getDataCount() - 2 && activity.picAdapter.getDataCount() >= 3
                && !activity.picFirstLoad && !activity.picLoading) {
            activity.picPage++;
            activity.loadPic();
        }
    }
}
