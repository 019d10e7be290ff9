/*
 * Tests the WebView on MainActivity's home tab. Each test first saves "sid=5" as the cookie string
 * in the "MyApp" preferences, then starts the app against feeds.tsv and keeps the WebView's shadow
 * in web. Robolectric loads no pages, so the tests call the clients directly for page finishes,
 * link overrides, downloads, file choosers and fullscreen video. Back is checked in the order
 * drawer, then fullscreen, then history, then finish.
 */
package com.elnofen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.v4.view.GravityCompat;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The two window flags a fullscreen video sets, combined so assertions can mask away the other
     * flags.
     */
    static final int FULLSCREEN = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
    MainActivity main;
    ShadowWebView web;

    @Before
    public void start() throws Exception {
        // commit() writes synchronously, so the saved cookie is in place before the app starts and
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyApp", 0).edit().putString("cookies", "sid=5").commit();
        App.serve("src/test/resources/site/feeds.tsv");
        main = App.start();
        web = shadowOf(main.webView);
    }

    @Test
    public void theHomePageLoadsWithTheSavedCookiesAndKeepsSiteLinksWithBackHistory() throws Exception {
        // Home loads with "#androidclient" and the saved cookie already in CookieManager. Its
        // spinner runs until onPageFinished.
        assertEquals("http://m.animehub.example/#androidclient", web.getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie("http://m.animehub.example/").contains("sid=5"));
        assertTrue(main.swipeRefresh.isRefreshing());
        WebViewClient client = web.getWebViewClient();
        // Set after start, this cookie appearing in the preferences shows the cookies are saved
        // each time a page finishes.
        CookieManager.getInstance().setCookie("http://m.animehub.example/", "sid=6");
        client.onPageFinished(main.webView, "http://m.animehub.example/#androidclient");
        assertFalse(main.swipeRefresh.isRefreshing());
        assertTrue(main.getSharedPreferences("MyApp", 0).getString("cookies", "").contains("sid=6"));
        // Pulling on the home tab reloads the WebView instead of refetching a feed.
        App.pull(main.swipeRefresh);
        assertEquals(1, web.getReloadInvocations());

        assertTrue(client.shouldOverrideUrlLoading(main.webView, "http://m.animehub.example/v/1.html"));
        assertEquals("http://m.animehub.example/v/1.html#androidclient", web.getLastLoadedUrl());
        ShadowActivity shadow = shadowOf(main);
        client.shouldOverrideUrlLoading(main.webView, "http://elsewhere.example/");
        assertEquals("http://elsewhere.example/", shadow.getNextStartedActivity().getDataString());
        // The download listener hands the file URL to an ACTION_VIEW intent. The other arguments
        // play no part in what is asserted.
        web.getDownloadListener().onDownloadStart("http://m.animehub.example/a.apk", "", "", "", 1);
        Intent download = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://m.animehub.example/a.apk", download.getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(main.webView, "market://details?id=a"));

        web.setCanGoBack(true);
        main.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aFileInputGetsTheChosenFileOrNothingForBothRequestCodes() {
        FullscreenChromeClient chrome = (FullscreenChromeClient) web.getWebChromeClient();
        Uri file = Uri.parse("content://files/1");
        // "none" marks a callback that has not run, which tells it apart from one that delivered
        // null.
        Object[] got = {"none", "none"};
        ValueCallback<Uri> one = uri -> got[0] = uri;
        ValueCallback<Uri[]> many = uris -> got[1] = uris;

        chrome.openFileChooser(one, "*/*", "");
        assertEquals(1, shadowOf(main).getNextStartedActivityForResult().requestCode);
        main.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, got[0]);
        chrome.openFileChooser(one, "*/*", "");
        main.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertNull(got[0]);

        // onShowFileChooser returns true to take the request; the params argument may be null.
        assertTrue(chrome.onShowFileChooser(main.webView, many, null));
        assertEquals(2, shadowOf(main).getNextStartedActivityForResult().requestCode);
        main.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[] {file}, (Uri[]) got[1]);
        chrome.onShowFileChooser(main.webView, many, null);
        // RESULT_OK with no intent still answers null rather than leaving the page waiting.
        main.onActivityResult(2, Activity.RESULT_OK, null);
        assertNull(got[1]);
        assertNull(main.fileUploadCallback);
        assertNull(main.fileUploadCallbackMulti);
    }

    @Test
    public void aVideoGoesFullscreenAndBackClosesTheDrawerThenLeavesFullscreenThenWalksLinks() throws Exception {
        View video = new View(main);
        web.getWebChromeClient().onShowCustomView(video, () -> { });
        assertEquals(FULLSCREEN, main.getWindow().getAttributes().flags & FULLSCREEN);
        assertFalse(main.toolbar.isShown());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
        assertTrue(video.isShown());
        // A followed site link and canGoBack give the history step something to walk.
        web.getWebViewClient().shouldOverrideUrlLoading(main.webView, "http://m.animehub.example/v/1.html");
        web.setCanGoBack(true);

        App.drawer(main).openDrawer(GravityCompat.START);
        App.settleDrawer(main);
        assertTrue(App.drawer(main).isDrawerOpen(GravityCompat.START));
        // With the drawer open, the first Back only closes it, and fullscreen stays.
        main.onBackPressed();
        App.settleDrawer(main);
        assertFalse(App.drawer(main).isDrawerOpen(GravityCompat.START));
        assertEquals(FULLSCREEN, main.getWindow().getAttributes().flags & FULLSCREEN);

        // The second Back leaves fullscreen and shows the toolbar without going back in the page.
        main.onBackPressed();
        assertEquals(0, main.getWindow().getAttributes().flags & FULLSCREEN);
        assertTrue(main.toolbar.isShown());
        assertFalse(video.isShown());
        assertEquals(0, web.getGoBackInvocations());

        // The third Back goes back once, and the fourth finishes the activity.
        main.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
