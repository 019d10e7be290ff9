/*
 * Tests the main screen's navigation drawer and search dialog, with the app started fresh against
 * feeds.tsv before each test. find walks a view tree depth-first. tap opens the drawer, scrolls
 * its item list until an item with the exact label appears, clicks it and waits for the drawer to
 * close, stepping the slide through App.settleDrawer. Tab items must select the pager page with
 * that title, and site items load a site page into the home WebView on page 0. Search builds the
 * site's search URL from the spinner's category and the typed keyword.
 */
package com.elnofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DrawerSearchTest {
    MainActivity main;

    @Before
    public void start() throws Exception {
        App.serve("src/test/resources/site/feeds.tsv");
        main = App.start();
    }

    /** The first view under root, root first, that matches. */
    static View find(View root, Predicate<View> matches) {
        if (matches.test(root)) {
            return root;
        }
        // A parent is tested before its children, so a matching container is returned before any
        // matching view inside it. Null means nothing in the tree matched.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), matches);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the drawer, taps the item named so and lets the drawer close. */
    void tap(String name) {
        App.drawer(main).openDrawer(GravityCompat.START);
        App.settleDrawer(main);
        // Child 0 of the DrawerLayout is the content and child 1 the drawer pane; the first
        // RecyclerView found inside the pane holds the items.
        RecyclerView items = (RecyclerView) find(App.drawer(main).getChildAt(1), view -> view instanceof RecyclerView);
        // Only direct rows of the list count, and their joined texts must equal the label exactly.
        // A row's inner TextView or a longer label therefore never matches.
        Predicate<View> named = view -> view.getParent() == items && App.texts(view).equals(name);
        // Only laid-out rows exist as views, so the list moves one position at a time, up to 30,
        // until the row shows. If it never does, find returns null and the click throws.
        for (int position = 0; find(items, named) == null && position < 30; position++) {
            items.scrollToPosition(position);
            App.settleDrawer(main);
        }
        find(items, named).performClick();
        App.settleDrawer(main);
        assertFalse(App.drawer(main).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerItemsSwitchToTheirTabOrOpenTheirSitePage() {
        // Each label must select the pager page whose getPageTitle equals it. "主页" comes last and
        // returns to page 0.
        for (String page : new String[] {"新番动漫", "动漫剧场", "国漫精品", "三次元剧", "绅士仓库", "Cosplay", "动漫美图",
                "动漫新闻", "游戏中心", "动漫周边", "主页"}) {
            tap(page);
            assertEquals(page, main.viewPager.getAdapter().getPageTitle(main.viewPager.getCurrentItem()));
        }
        main.viewPager.setCurrentItem(3);
        tap("图集");
        // This item is expected to leave the current page, 3, as it was.
        assertEquals(3, main.viewPager.getCurrentItem());
        // Each pair holds a drawer label and the path it loads on the site.
        String[][] sitePages = {{"关于我们", "about"}, {"意见反馈", "feedback"}, {"帮助我们", "help"}, {"广告合作", "ad"}};
        for (String[] sitePage : sitePages) {
            tap(sitePage[0]);
            assertEquals("http://m.animehub.example/" + sitePage[1] + "#androidclient",
                    shadowOf(main.webView).getLastLoadedUrl());
            assertEquals(0, main.viewPager.getCurrentItem());
        }
        // Four site pages were loaded, and each counts once in historyDepth.
        assertEquals(4, main.historyDepth);
    }

    @Test
    public void searchLoadsTheSitesSearchPageForTheCategoryAndKeyword() {
        main.viewPager.setCurrentItem(3);
        // The search action is found as a clickable toolbar view labelled "搜索", not by id.
        find(main.toolbar, view -> view.isClickable() && App.texts(view).equals("搜索")).performClick();
        AlertDialog dialog = main.searchDialog;
        assertTrue(dialog.isShowing());
        Spinner categories = (Spinner) dialog.findViewById(R.id.search_spinner);
        assertEquals(MainActivity.categoryIds.length, categories.getCount());
        // Idling lets the spinner's selection settle before the keyword is typed and OK is
        // pressed.
        categories.setSelection(2);
        ShadowLooper.idleMainLooper();
        main.searchEditText.setText("海贼 王");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // Selection 2 is expected to give CategoryId=5. The keyword is percent-encoded as UTF-8
        // with the space as %20, and the marker follows.
        assertEquals("http://m.animehub.example/search?CategoryId=5&Keyword=%E6%B5%B7%E8%B4%BC%20%E7%8E%8B#androidclient",
                shadowOf(main.webView).getLastLoadedUrl());
        assertEquals(0, main.viewPager.getCurrentItem());
        // After a search, Back goes back inside the WebView.
        shadowOf(main.webView).setCanGoBack(true);
        main.onBackPressed();
        assertEquals(1, shadowOf(main.webView).getGoBackInvocations());

        find(main.toolbar, view -> view.isClickable() && App.texts(view).equals("搜索")).performClick();
        // The second click reuses the dialog kept in searchDialog instead of building a new one,
        // and Cancel dismisses it.
        assertSame(dialog, main.searchDialog);
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }
}
