/*
 * Starts the app against the data file named by the site.data system property, defaulting to
 * stubs/site/feeds.tsv. It then prints the toolbar title, the tab strip's texts and up to three
 * rows from each of the ten feeds. Pager pages 1 to 10 hold the feeds in the array's order.
 * Nothing is asserted, so only an exception or App.waitUntil's timeout fails the run.
 */
package com.elnofen;

import android.support.v7.widget.RecyclerView;

import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric (README): launches it against the site stand-in and prints
 * what the main screen shows, tab by tab.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Passing -Dsite.data to the test JVM points the run at another data file.
        App.serve(System.getProperty("site.data", "stubs/site/feeds.tsv"));
        MainActivity activity = App.start();
        EasyRecyclerView[] feeds = {activity.newsRecycler, activity.gamesRecycler, activity.coverRecycler,
                activity.movieRecycler, activity.chinaRecycler, activity.hentaiRecycler, activity.cosplayRecycler,
                activity.picRecycler, activity.shopRecycler, activity.sanciRecycler};
        System.out.println("toolbar: " + activity.toolbar.getTitle());
        System.out.println("tabs:    " + App.texts(activity.findViewById(R.id.viewpagerindicator)));
        // Counting starts at 1 because pager page 0 is home, so feeds[page - 1] is the feed on
        // that page.
        for (int page = 1; page <= feeds.length; page++) {
            RecyclerView list = App.list(feeds[page - 1]);
            // Waits for adapter data before switching, then waits for rows to be laid out after
            // the page shows.
            App.waitUntil(() -> list.getAdapter().getItemCount() > 0);
            activity.viewPager.setCurrentItem(page, false);
            App.waitUntil(() -> list.getChildCount() > 0);
            System.out.println("[" + activity.viewPager.getAdapter().getPageTitle(page) + "]");
            // Prints at most three rows, or fewer when fewer are laid out.
            for (int row = 0; row < Math.min(3, list.getChildCount()); row++) {
                System.out.println("  " + App.texts(list.getChildAt(row)));
            }
        }
    }
}
