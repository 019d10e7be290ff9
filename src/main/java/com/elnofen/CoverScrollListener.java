/*
 * Asks for the next cover page when a downward scroll brings the last visible grid item near the
 * end of the loaded entries.
 */
package com.elnofen;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

class CoverScrollListener extends RecyclerView.OnScrollListener {
    final MainActivity activity;

    CoverScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        StaggeredGridLayoutManager layoutManager = activity.coverLayoutManager;
        int[] lastItems = layoutManager.findLastVisibleItemPositions(null);
        // On a tablet the first two spans are read and the later end taken; otherwise only span 0
        // counts.
        int lastItem = MainActivity.isTablet(activity) ? Math.max(lastItems[0], lastItems[1]) : lastItems[0];
        // Example: with 10 entries, lastItem 9 triggers (9 > 8). Fewer than 3 entries, a finished
        // feed or a load in flight each block it.
        if (dy > 0 && lastItem > activity.coverAdapter.getDataCount() - 2 && activity.coverAdapter.getDataCount() >= 3
                && !activity.coverFirstLoad && !activity.coverLoading) {
            activity.coverPage++;
            activity.loadCover();
        }
    }
}
