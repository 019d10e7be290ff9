package com.elnofen;

import android.app.Activity;

/**
 * Must run before anything reads AppContext.getContext().
 */
class AppSetup {
    /** Hands the starting activity over as the app's context. */
    static void setup(Activity activity) {
        AppContext.context = activity;
    }
}
