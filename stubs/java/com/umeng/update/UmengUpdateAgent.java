package com.umeng.update;

import android.content.Context;

/** Stand-in for the Umeng update SDK: no update is ever found. */
public class UmengUpdateAgent {
    public static void setUpdateOnlyWifi(boolean updateOnlyWifi) {
    }

    public static void update(Context context) {
    }
}
