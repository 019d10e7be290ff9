package com.elnofen;

import android.content.DialogInterface;
import android.net.Uri;

/**
 * Runs the search; the dialog is dismissed by AlertDialog itself when its button is clicked.
 */
class SearchPositiveListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    SearchPositiveListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Loads the site's search page for the chosen category and keyword into the home page.
        String url = "http://m.animehub.example/search?CategoryId=" + activity.extras.get("category")
                + "&Keyword=" + Uri.encode(activity.searchEditText.getText().toString()) + "#androidclient";
        activity.webView.loadUrl(url);
        // Counts this page so that back goes through the web view's history.
        activity.historyDepth++;
        activity.viewPager.setCurrentItem(0);
    }
}
