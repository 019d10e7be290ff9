/*
 * Serves the feed data file through App.serve, starts the app under Robolectric, then checks the
 * main view, toolbar title and tab labels.
 */
package com.elnofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashGivesWayToMainScreenWithToolbarAndTabs() throws Exception {
        App.serve("stubs/site/feeds.tsv");
        MainActivity activity = App.start();
        assertTrue(activity.mainView.isShown());
        assertEquals("漫游屋", activity.toolbar.getTitle());
        // App.texts of the tab indicator must equal this whole string, so any added, renamed or
        // reordered tab fails the test.
        assertEquals("主页 | 动漫新闻 | 游戏中心 | 新番动漫 | 动漫剧场 | 国漫精品 | 绅士仓库 | Cosplay | 动漫美图 | 动漫周边 | 三次元剧",
                App.texts(activity.findViewById(R.id.viewpagerindicator)));
    }
}
