/*
 * Shows one web page in a pull-to-refresh container, with a layout for fullscreen video stacked
 * above it. The chrome client switches visibility between the two layouts and reports each switch
 * to a FullscreenToggle. Back first leaves fullscreen video. After that it steps back through the
 * page's history while historyDepth is above zero, and otherwise closes the screen.
 */
package com.elnofen;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;

/**
 * Shows one item's page, whose URL comes in the extra "url".
 */
public class ArticleActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    SharedPreferences.Editor prefsEditor;
    VideoEnabledWebView webView;
    SwipeRefreshLayout webContainer;
    /**
     * The number of history steps that back undoes inside the page before it leaves the activity.
     * Each back press that uses a step lowers it by one.
     */
    int historyDepth = 0;
    private VideoChromeClient webChromeClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefsEditor = getSharedPreferences("MyApp", MODE_PRIVATE).edit();

        webView = new VideoEnabledWebView(this);
        webView.setWebViewClient(new ArticleWebViewClient(this));
        webContainer = new SwipeRefreshLayout(this);
        webContainer.setOnRefreshListener(this);
        webContainer.addView(webView);

        RelativeLayout videoLayout = new RelativeLayout(this);
        webChromeClient = new VideoChromeClient(webContainer, videoLayout);
        webChromeClient.setFullscreenListener(new FullscreenToggle(this));
        webView.setWebChromeClient(webChromeClient);

        RelativeLayout root = new RelativeLayout(this);
        root.addView(webContainer, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // videoLayout is added after webContainer, so it lies on top of it in the RelativeLayout.
        // This lets the fullscreen view cover the page.
        root.addView(videoLayout, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);

        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onRefresh() {
        webView.reload();
    }

    @Override
    public void onBackPressed() {
        // Fullscreen video takes back first, so leaving a video never also pops the page history.
        // Example: with historyDepth 2, three presses outside fullscreen go back twice, then
        // finish.
        if (!webChromeClient.handleBackPressed()) {
            if (historyDepth == 0) {
                super.onBackPressed();
            } else {
                historyDepth -= 1;
                webView.goBack();
            }
        }
    }
}
