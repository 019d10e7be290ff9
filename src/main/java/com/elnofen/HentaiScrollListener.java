package com.elnofen;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Fetches the next hentai page when the grid is scrolled down to its last item. It uses the
 * staggered layout's per-span last positions and skips the fetch while a load runs or the
 * first-load flag is set.
 */
class HentaiScrollListener extends RecyclerView.OnScrollListener {
    final MainActivity activity;

    HentaiScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        StaggeredGridLayoutManager layoutManager = activity.hentaiLayoutManager;
        int[] lastItems = layoutManager.findLastVisibleItemPositions(null);
        // On a tablet, spans ending at 11 and 12 give 12. With 13 items, 12 > 11, so loading
        // begins.
        int lastItem = MainActivity.isTablet(activity) ? Math.max(lastItems[0], lastItems[1]) : lastItems[0];
        if (dy > 0 && lastItem > activity.hentaiAdapter.getDataCount() - 2 && activity.hentaiAdapter.getDataCount() >= 3
                && !activity.hentaiFirstLoad && !activity.hentaiLoading) {
            activity.hentaiPage++;
            activity.loadHentai();
        }
    }
}
