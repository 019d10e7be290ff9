package com.elnofen;

import android.os.Handler;

/**
 * Keeps the splash up for a while, then tells the handler to fade it out.
 */
class StartupTimer extends Thread {
    static final long SPLASH_MILLIS = 1500;

    final MainActivity activity;
    final Handler handler;

    StartupTimer(MainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(SPLASH_MILLIS);
        } catch (InterruptedException e) {
            // An interrupted wait sends no message, so this thread never fades the splash.
            return;
        }
        handler.sendEmptyMessage(0);
    }
}
