package com.elnofen;

import android.support.v4.widget.SwipeRefreshLayout;

class ShopRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MainActivity activity;

    ShopRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Resets the shop feed to page 1 and empties it before reloading.
        activity.shopPage = 1;
        // Lets the scroll listener page further once this refresh is done.
        activity.shopFirstLoad = false;
        // Cleared before loadShop so that page 1's items are not appended after the old ones.
        activity.shopAdapter.clearItems();
        activity.loadShop();
    }
}
