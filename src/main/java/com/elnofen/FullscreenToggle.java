/*
 * Switches the host activity in and out of full-screen mode when told the state changed. Entering
 * sets the fullscreen and keep-screen-on window flags, lowers the system UI to low profile, hides
 * the action bar and locks landscape. Leaving undoes each step and locks portrait rather than
 * restoring any earlier orientation.
 */
package com.elnofen;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

class FullscreenToggle implements FullscreenListener {
    final AppCompatActivity activity;

    FullscreenToggle(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFullscreenChanged(boolean enter) {
        if (enter) {
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            // The flags are OR-ed into the window's current attributes, so other flags already set
            // stay untouched. The change only applies once setAttributes is called.
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            activity.getWindow().setAttributes(attrs);
            // System UI visibility flags exist from API 14. Older devices get only the window-flag
            // changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
            activity.getSupportActionBar().hide();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            // AND with the complement clears just these two bits and keeps every other flag.
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            activity.getWindow().setAttributes(attrs);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
            activity.getSupportActionBar().show();
            // Portrait is forced on exit even if the activity had a different orientation before.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
