package com.elnofen;

import android.view.View;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

/**
 * A drawer item that switches to its page; the drawer then closes.
 */
class PageItemListener implements Drawer.OnDrawerItemClickListener {
    final MainActivity activity;
    final int page;

    PageItemListener(MainActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
        // page is a ViewPager position and indexes MainPagerAdapter.TITLES, e.g. 7 for Cosplay.
        activity.viewPager.setCurrentItem(page);
        // False lets the drawer close itself after the click.
        return false;
    }
}
