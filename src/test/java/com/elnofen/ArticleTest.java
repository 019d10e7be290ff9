/*
 * Robolectric tests of the article screen. A feed row tapped on the main screen starts
 * ArticleActivity with the row's URL in the "url" extra. Robolectric loads no pages, so the
 * activity's WebViewClient and WebChromeClient are driven by hand through ShadowWebView. The tests
 * check several things: site links reload in place with "#androidclient" appended, other links go
 * out as ACTION_VIEW intents, cookies reach the "MyApp" preferences when a page finishes, and Back
 * leaves fullscreen video first, then walks followed links, then finishes. open builds the
 * activity without the main screen, while tap needs App.serve and App.start to have run.
 */
package com.elnofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    /**
     * setup() takes the activity through create, start, resume and its first layout, so the
     * WebView and its clients exist when this returns. No server or main screen is involved.
     */
    static ArticleActivity open(String url) {
        Intent intent = new Intent().setClassName("com.elnofen", ArticleActivity.class.getName()).putExtra("url", url);
        return Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
    }

    /**
     * Switches tabs without animation and waits until the list has laid out more than row
     * children, so getChildAt(row) is not null. The row counts laid-out children, not adapter
     * positions.
     */
    static Intent tap(MainActivity main, int page, EasyRecyclerView feed, int row) throws Exception {
        main.viewPager.setCurrentItem(page, false);
        App.waitUntil(() -> App.list(feed).getChildCount() > row);
        App.list(feed).getChildAt(row).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap checks only the start
        // its own click caused.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void aTappedRowOpensItsPageWhoseLinksStayOnTheSiteAndBackWalksThem() throws Exception {
        App.serve("src/test/resources/site/feeds.tsv");
        MainActivity main = App.start();
        // Page 1 is the news feed, page 8 the pictures and page 3 the covers. Each tab's first row
        // must carry its own item's URL.
        assertEquals("http://m.animehub.example/n/1.html", tap(main, 1, main.newsRecycler, 0).getStringExtra("url"));
        assertEquals("http://m.animehub.example/p/1.html", tap(main, 8, main.picRecycler, 0).getStringExtra("url"));
        // Row 1, the second cover, shows that the clicked row picks the item rather than the first
        // one always being opened.
        Intent intent = tap(main, 3, main.coverRecycler, 1);
        assertEquals("http://m.animehub.example/v/2.html", intent.getStringExtra("url"));

        // Starts the article from the exact intent the tap produced, so the extra's key and value
        // are the ones the main screen writes.
        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(article.webView);
        assertEquals("http://m.animehub.example/v/2.html", web.getLastLoadedUrl());
        WebViewClient client = web.getWebViewClient();
        // The cookie is set only after the activity has started. Finding it in the preferences
        // below shows it was copied when onPageFinished ran.
        CookieManager.getInstance().setCookie("http://m.animehub.example/v/2.html", "sid=7");
        client.onPageFinished(article.webView, "http://m.animehub.example/v/2.html");
        // Robolectric's WebView titles a page with its URL.
        assertEquals("http://m.animehub.example/v/2.html", article.getTitle());
        assertTrue(article.getSharedPreferences("MyApp", 0).getString("cookies", "").contains("sid=7"));

        // A site link returns true and is loaded again by the client itself, with "#androidclient"
        // added.
        assertTrue(client.shouldOverrideUrlLoading(article.webView, "http://m.animehub.example/v/3.html"));
        assertEquals("http://m.animehub.example/v/3.html#androidclient", web.getLastLoadedUrl());
        // Idling runs what the load posted, which turns the container's spinner on; the next
        // onPageFinished must turn it off.
        ShadowLooper.idleMainLooper();
        assertTrue(article.webContainer.isRefreshing());
        client.onPageFinished(article.webView, "http://m.animehub.example/v/3.html#androidclient");
        assertFalse(article.webContainer.isRefreshing());

        // An off-site link leaves the WebView as an ACTION_VIEW intent whose data is the link.
        client.shouldOverrideUrlLoading(article.webView, "http://elsewhere.example/a");
        Intent outside = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("http://elsewhere.example/a", outside.getDataString());
        // A link that no installed app takes leaves the page as it is.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent
        // nothing resolves. A true return shows the client still reports the link as handled
        // instead of failing.
        assertTrue(client.shouldOverrideUrlLoading(article.webView, "market://details?id=a"));

        // One followed site link allows one goBack; the Back after that finishes the activity.
        web.setCanGoBack(true);
        article.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(article.isFinishing());
        article.onBackPressed();
        assertTrue(article.isFinishing());
    }

    @Test
    public void siteRuleMatchesTheSiteAndItsSubdomainsOnly() {
        assertTrue(ArticleWebViewClient.isSiteUrl("http://m.animehub.example/v/1.html"));
        assertTrue(ArticleWebViewClient.isSiteUrl("HTTP://M.AnimeHub.Example/"));
        assertTrue(ArticleWebViewClient.isSiteUrl("http://animehub.example"));
        assertFalse(ArticleWebViewClient.isSiteUrl("http://xanimehub.example/"));
        assertFalse(ArticleWebViewClient.isSiteUrl("http://animehub.example.other.example/"));
        assertFalse(ArticleWebViewClient.isSiteUrl("/v/1.html"));
        assertFalse(ArticleWebViewClient.isSiteUrl("mailto:a@animehub.example"));

        ArticleActivity article = open("http://m.animehub.example/v/1.html");
        // A link that already ends in "#androidclient" is loaded unchanged, not given a second
        // marker, and counts once in historyDepth.
        shadowOf(article.webView).getWebViewClient()
                .shouldOverrideUrlLoading(article.webView, "http://m.animehub.example/v/2.html#androidclient");
        assertEquals("http://m.animehub.example/v/2.html#androidclient", shadowOf(article.webView).getLastLoadedUrl());
        assertEquals(1, article.historyDepth);
    }

    @Test
    public void aVideoGoesFullscreenInLandscapeAndBackLeavesItFirst() {
        ArticleActivity article = open("http://m.animehub.example/v/1.html");
        WebChromeClient chrome = shadowOf(article.webView).getWebChromeClient();
        // The one-element array lets the lambda record that the custom-view callback was called.
        boolean[] hidden = {false};
        View video = new View(article);
        // Showing a custom view should hide the action bar, set the fullscreen and keep-screen-on
        // flags, ask for landscape and show the video in place of the web container.
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        int flags = article.getWindow().getAttributes().flags;
        // Masked to the two flags, since the window carries other flags too.
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                flags & (WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
        assertFalse(article.getSupportActionBar().isShowing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, article.getRequestedOrientation());
        assertTrue(video.isShown());
        assertFalse(article.webContainer.isShown());

        // The first Back only leaves fullscreen: the callback runs once the looper idles, both
        // flags clear, the action bar and container come back and landscape is dropped. No goBack
        // happens and the activity keeps running.
        article.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(hidden[0]);
        assertFalse(article.isFinishing());
        assertEquals(0, shadowOf(article.webView).getGoBackInvocations());
        assertEquals(0, article.getWindow().getAttributes().flags
                & (WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
        assertTrue(article.getSupportActionBar().isShowing());
        // Checked as not landscape, because the orientation restored is not pinned to one value.
        assertNotEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, article.getRequestedOrientation());
        assertTrue(article.webContainer.isShown());
        article.onBackPressed();
        assertTrue(article.isFinishing());
    }
}
