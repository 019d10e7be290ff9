package com.elnofen;

import android.view.View;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

/**
 * A drawer item that opens one of the site's pages in the home page, counted for back.
 */
class SitePageItemListener implements Drawer.OnDrawerItemClickListener {
    final MainActivity activity;
    final String url;

    SitePageItemListener(MainActivity activity, String path) {
        this.activity = activity;
        this.url = "http://m.animehub.example/" + path + "#androidclient";
    }

    @Override
    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
        activity.webView.loadUrl(url);
        activity.historyDepth++;
        activity.viewPager.setCurrentItem(0);
        // False lets the drawer close itself after the click.
        return false;
    }
}
