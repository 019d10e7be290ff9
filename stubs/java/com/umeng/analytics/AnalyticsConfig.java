package com.umeng.analytics;

/** Stand-in for the Umeng analytics SDK's settings: nothing is reported. */
public class AnalyticsConfig {
    public static void enableEncrypt(boolean enable) {
    }
}
