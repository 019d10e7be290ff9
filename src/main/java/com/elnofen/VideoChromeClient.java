/*
 * Swaps between the page view and a fullscreen custom view placed in a separate layout. It holds
 * the shown view and its callback until hide. The listener hears each switch, so
 * setFullscreenListener must be called before any video goes fullscreen.
 */
package com.elnofen;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Shows a page's fullscreen (video) view in the video layout in place of the page view.
 */
class VideoChromeClient extends WebChromeClient {
    private final View pageView;
    private final ViewGroup videoLayout;
    private FullscreenListener fullscreenListener;
    private View videoView;
    /**
     * Non-null only between onShowCustomView and onHideCustomView; videoView being set is what
     * marks fullscreen.
     */
    private CustomViewCallback videoViewCallback;

    VideoChromeClient(View pageView, ViewGroup videoLayout) {
        this.pageView = pageView;
        this.videoLayout = videoLayout;
    }

    void setFullscreenListener(FullscreenListener fullscreenListener) {
        this.fullscreenListener = fullscreenListener;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        videoView = view;
        videoViewCallback = callback;
        pageView.setVisibility(View.INVISIBLE);
        videoLayout.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoLayout.setVisibility(View.VISIBLE);
        fullscreenListener.onFullscreenChanged(true);
    }

    @Override
    public void onHideCustomView() {
        // Returns at once when nothing is shown, for example on a hide call after
        // handleBackPressed has already hidden the view.
        if (videoView == null) {
            return;
        }
        videoLayout.setVisibility(View.INVISIBLE);
        videoLayout.removeView(videoView);
        pageView.setVisibility(View.VISIBLE);
        // The WebView is told the view is gone before the fields are cleared, while the callback
        // is still held.
        videoViewCallback.onCustomViewHidden();
        videoView = null;
        videoViewCallback = null;
        fullscreenListener.onFullscreenChanged(false);
    }

    /**
     * Leaves fullscreen if a video shows in it.
     *
     * @return true when back was used to leave fullscreen
     */
    boolean handleBackPressed() {
        // Back only leaves fullscreen here; the caller does its own back handling when this
        // returns false.
        if (videoView != null) {
            onHideCustomView();
            return true;
        }
        return false;
    }
}
