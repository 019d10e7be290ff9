/*
 * Handler that fades the splash view out and hands the rest of startup to the animation listener,
 * whose start callback loads the content.
 */
package com.elnofen;

import android.os.Handler;
import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class SplashHandler extends Handler {
    final MainActivity activity;

    SplashHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Animation anim = new AlphaAnimation(1f, 0f);
        // The duration is in milliseconds, so the fade from alpha 1 to 0 takes 1.2 seconds.
        anim.setDuration(1200);
        anim.setAnimationListener(new SplashAnimationListener(this));
        activity.startupView.startAnimation(anim);
    }
}
