package com.elnofen;

import android.content.Context;

/**
 * The context that list rows start ArticleActivity from: the running MainActivity, so that no new
 * task is needed.
 */
public class AppContext {
    /**
     * Null until AppSetup.setup hands over the starting activity.
     */
    static Context context;

    public static Context getContext() {
        return context;
    }
}
