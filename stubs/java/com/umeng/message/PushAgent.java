package com.umeng.message;

import android.content.Context;

/** Stand-in for the Umeng push SDK: no push service is reached and no message arrives. */
public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void enable() {
    }

    public void onAppStart() {
    }
}
