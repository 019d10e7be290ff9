/*
 * Passes every download the WebView starts to whichever app handles ACTION_VIEW for its URL. User
 * agent, disposition, type and length are not used.
 */
package com.elnofen;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

class DownloadListenerImpl implements DownloadListener {
    final MainActivity activity;

    DownloadListenerImpl(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimetype, long contentLength) {
        // Downloads are left to an outside app.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
