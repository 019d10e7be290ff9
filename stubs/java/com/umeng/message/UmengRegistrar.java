package com.umeng.message;

import android.content.Context;

/** Stand-in for the Umeng push SDK's registration: the device is never registered. */
public class UmengRegistrar {
    public static String getRegistrationId(Context context) {
        return "";
    }
}
