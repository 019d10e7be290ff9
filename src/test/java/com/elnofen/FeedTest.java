/*
 * Tests the main screen's paged feeds, mostly the cover feed on page 3. Before each test the app
 * starts against feeds.tsv, waits until the cover adapter holds five items with no load running,
 * and shows the cover list with rows laid out. Tests read and set coverPage, coverLoading and
 * coverFirstLoad directly, and call CoverScrollListener and NewsScrollListener by hand to see when
 * a scroll fetches the next page. The data gives covers five items on page 1, two on page 2 and
 * none on page 3.
 */
package com.elnofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    MainActivity activity;
    RecyclerView covers;

    @Before
    public void start() throws Exception {
        App.serve("src/test/resources/site/feeds.tsv");
        activity = App.start();
        // Both conditions must hold, so that no load is still running when a test begins to
        // scroll.
        App.waitUntil(() -> activity.coverAdapter.getDataCount() == 5 && !activity.coverLoading);
        activity.viewPager.setCurrentItem(3, false);
        covers = App.list(activity.coverRecycler);
        App.waitUntil(() -> covers.getChildCount() > 0);
    }

    /** Scrolls the cover list to its end, then waits for any load this started to finish. */
    void scrollToEnd() throws Exception {
        // The offset is far beyond the list's height, so the scroll lands on the last item and the
        // list's scroll listener sees a downward move.
        covers.scrollBy(0, 100000);
        App.waitUntil(() -> !activity.coverLoading);
    }

    @Test
    public void feedsShowTheirFirstPageWithImages() throws Exception {
        // A row's texts are joined in view order.
        assertEquals("C1 | 人气:1234 | A1", App.texts(covers.getChildAt(0)));
        assertFalse(activity.coverRecycler.getSwipeToRefresh().isRefreshing());
        ImageView image = (ImageView) covers.getChildAt(0).findViewById(R.id.cover_image);
        // The image arrives after the row is bound, so the test waits for a BitmapDrawable.
        App.waitUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        activity.viewPager.setCurrentItem(1, false);
        App.waitUntil(() -> App.list(activity.newsRecycler).getChildCount() == 1);
        assertEquals("N1 | 围观:128人", App.texts(App.list(activity.newsRecycler).getChildAt(0)));
        activity.viewPager.setCurrentItem(8, false);
        App.waitUntil(() -> App.list(activity.picRecycler).getChildCount() == 1);
        assertEquals("P1", App.texts(App.list(activity.picRecycler).getChildAt(0)));
    }

    @Test
    public void scrollingToTheEndPagesUntilAPageIsEmpty() throws Exception {
        // Page 1 gives 5 items, so one scroll to the end loads page 2 and makes 7. The next loads
        // page 3, which is empty, and the test expects coverFirstLoad to be true then.
        scrollToEnd();
        assertEquals(2, activity.coverPage);
        assertEquals(7, activity.coverAdapter.getDataCount());
        scrollToEnd();
        assertEquals(3, activity.coverPage);
        assertTrue(activity.coverFirstLoad);
        // Scrolling up a little makes the next scroll downward again, so the only thing left to
        // stop another load is coverFirstLoad. The page stays 3 and the count 7.
        covers.scrollBy(0, -10);
        scrollToEnd();
        assertEquals(3, activity.coverPage);
        assertEquals(7, activity.coverAdapter.getDataCount());
    }

    @Test
    public void aFeedShownAgainAfterThePagerDroppedItStillPages() throws Exception {
        // Page 6 is far enough for the pager to detach the cover list. After it comes back, paging
        // must still work.
        activity.viewPager.setCurrentItem(6, false);
        App.waitUntil(() -> !covers.isAttachedToWindow());
        activity.viewPager.setCurrentItem(3, false);
        App.waitUntil(() -> covers.getChildCount() > 0);
        scrollToEnd();
        assertEquals(2, activity.coverPage);
        assertEquals(7, activity.coverAdapter.getDataCount());
    }

    @Test
    public void pullToRefreshReloadsTheFirstPage() throws Exception {
        scrollToEnd();
        scrollToEnd();
        // Pulling clears the adapter at once and shows the spinner. Once the load ends, the page
        // is back to 1, coverFirstLoad is false, there are 5 items and the spinner is off.
        App.pull(activity.coverRecycler.getSwipeToRefresh());
        assertEquals(0, activity.coverAdapter.getDataCount());
        assertTrue(activity.coverRecycler.getSwipeToRefresh().isRefreshing());
        App.waitUntil(() -> !activity.coverLoading);
        assertEquals(1, activity.coverPage);
        assertFalse(activity.coverFirstLoad);
        assertEquals(5, activity.coverAdapter.getDataCount());
        assertFalse(activity.coverRecycler.getSwipeToRefresh().isRefreshing());
    }

    @Test
    public void scrollLoadsOnlyDownwardsNearTheEndWithThreeItemsAndNoLoadRunning() throws Exception {
        // The listener is called directly, case by case. At the top it does nothing, and an upward
        // move at position 4 does nothing. A running load or coverFirstLoad also stops it. With
        // all clear, it loads page 2.
        CoverScrollListener listener = new CoverScrollListener(activity);
        listener.onScrolled(covers, 0, 5);
        covers.scrollToPosition(4);
        // There is one position per span; span 0 reaching 4 means the last of the five covers is
        // on screen.
        App.waitUntil(() -> activity.coverLayoutManager.findLastVisibleItemPositions(null)[0] == 4);
        listener.onScrolled(covers, 0, -5);
        activity.coverLoading = true;
        listener.onScrolled(covers, 0, 5);
        activity.coverLoading = false;
        activity.coverFirstLoad = true;
        listener.onScrolled(covers, 0, 5);
        assertEquals(1, activity.coverPage);
        activity.coverFirstLoad = false;
        listener.onScrolled(covers, 0, 5);
        assertEquals(2, activity.coverPage);
        // The news feed holds a single entry: too few to page.
        activity.viewPager.setCurrentItem(1, false);
        App.waitUntil(() -> App.list(activity.newsRecycler).getChildCount() == 1);
        // With one row the listener starts no load, so newsPage stays 1.
        new NewsScrollListener(activity).onScrolled(App.list(activity.newsRecycler), 0, 5);
        assertEquals(1, activity.newsPage);
    }

    @Test
    public void anUnreachableSiteEndsTheLoadAndStopsTheSpinner() throws Exception {
        // With the server stopped, the refresh fails. The failure must still clear coverLoading
        // and the spinner, and the adapter stays empty.
        App.site.stop();
        App.pull(activity.coverRecycler.getSwipeToRefresh());
        App.waitUntil(() -> !activity.coverLoading);
        assertFalse(activity.coverRecycler.getSwipeToRefresh().isRefreshing());
        assertEquals(0, activity.coverAdapter.getDataCount());
    }

    @Test
    @Config(qualifiers = "large")
    public void aTabletLaysTheFeedsOutInTwoColumns() throws Exception {
        // The "large" qualifier gives two spans, so the second cover sits right of the first. A
        // downward scroll still loads page 2's two items.
        assertEquals(2, activity.coverLayoutManager.getSpanCount());
        assertTrue(covers.getChildAt(1).getLeft() > covers.getChildAt(0).getLeft());
        new CoverScrollListener(activity).onScrolled(covers, 0, 5);
        App.waitUntil(() -> activity.coverAdapter.getDataCount() == 7);
    }
}
