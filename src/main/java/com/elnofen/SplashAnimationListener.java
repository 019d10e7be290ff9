/*
 * Finishes the splash screen. When the fade starts it shows the action bar, installs the main
 * layout, starts every section's loader plus the cover and shop, and builds the drawer. When the
 * fade ends it hides the splash view.
 */
package com.elnofen;

import android.view.View;
import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener {
    final SplashHandler handler;
    SplashAnimationListener(SplashHandler handler) {
        this.handler = handler;
    }
    @Override
    public void onAnimationStart(Animation animation) {
        handler.activity.getSupportActionBar().show();
        // The main view is set before the loaders and drawer run, so the views they fill are in
        // place first.
        handler.activity.setContentView(handler.activity.mainView);
        handler.activity.loadCover();
        handler.activity.loadNews();
        handler.activity.loadPic();
        handler.activity.loadHentai();
        handler.activity.loadCosplay();
        handler.activity.loadChina();
        handler.activity.loadMovie();
        handler.activity.loadSanciyuan();
        handler.activity.loadGames();
        handler.activity.loadShop();
        handler.activity.buildDrawer();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The splash view is removed from layout only after the full fade, so it stays visible
        // while it fades out.
        handler.activity.startupView.setVisibility(View.GONE);
        // If startup work is still pending, the main refresh spinner is shown so loading stays
        // visible after the splash goes.
        if (handler.activity.startupPending) {
            handler.activity.swipeRefresh.setRefreshing(true);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
