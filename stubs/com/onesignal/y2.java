// Stand-in for the push SDK (the push service can't be had here): it starts with the app,
// and keeps this device's tags in the app's shared preferences, where a run can read them back.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class y2 {
    public static final String TAG = "OneSignal";
    public static final String TAGS = "OneSignal.tags";

    public enum b0 { NONE, VERBOSE }

    private static b0 logLevel = b0.NONE;
    private static String appId;
    private static Context context;
    private static boolean setting;

    public static void a(b0 logLevel, b0 visualLevel) {
        y2.logLevel = logLevel;
    }

    public static void g(String appId) {
        y2.appId = appId;
    }

    public static void k(Context context) {
        y2.context = context.getApplicationContext();
        log("started with app id " + appId);
    }

    public static void e(boolean value) {
        setting = value;
    }

    public static void a(String key, String value) {
        context.getSharedPreferences(TAGS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        log("tag " + key + "=" + value);
    }

    private static void log(String message) {
        if (logLevel == b0.VERBOSE) {
            Log.v(TAG, message);
        }
    }
}
