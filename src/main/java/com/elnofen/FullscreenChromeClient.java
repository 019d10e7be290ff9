package com.elnofen;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.RelativeLayout;

/**
 * The home page's chrome client: fullscreen video, and a chooser for the page's file inputs whose
 * result MainActivity.onActivityResult hands back (request 1 for one Uri, 2 for a Uri array).
 */
class FullscreenChromeClient extends VideoChromeClient {
    final MainActivity activity;

    FullscreenChromeClient(MainActivity activity, SwipeRefreshLayout pageView, RelativeLayout videoLayout) {
        super(pageView, videoLayout);
        this.activity = activity;
    }

    // Called by WebViews before Android 5.0.
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // Kept on the activity before the chooser starts, so onActivityResult can hand back the
        // pick.
        activity.fileUploadCallback = uploadMsg;
        activity.startActivityForResult(Intent.createChooser(fileIntent(), "选择文件"), 1);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        activity.fileUploadCallbackMulti = filePathCallback;
        activity.startActivityForResult(Intent.createChooser(fileIntent(), "选择文件"), 2);
        // True tells the WebView the callback will be answered later, from onActivityResult.
        return true;
    }

    private static Intent fileIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Any MIME type; CATEGORY_OPENABLE limits picks to content that can be opened as a stream.
        intent.setType("*/*");
        return intent;
    }
}
