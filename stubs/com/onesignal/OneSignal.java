// Stand-in for the push SDK (the push service can't be had here): it starts with the app,
// and keeps this device's tags in the app's shared preferences, where a run can read them back.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    public static final String TAG = "OneSignal";
    public static final String TAGS = "OneSignal.tags";

    public enum LOG_LEVEL { NONE, VERBOSE }

    private static LOG_LEVEL logLevel = LOG_LEVEL.NONE;
    private static String appId;
    private static Context context;

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLevel) {
        OneSignal.logLevel = logLevel;
    }

    public static void setAppId(String appId) {
        OneSignal.appId = appId;
    }

    public static void initWithContext(Context context) {
        OneSignal.context = context.getApplicationContext();
        log("started with app id " + appId);
    }

    /**
     * Ignored here, unlike the SDK.
     */
    public static void unsubscribeWhenNotificationsAreDisabled(boolean set) {
    }

    public static void sendTag(String key, String value) {
        // The SDK sends tags to its service; here they stay on the device.
        context.getSharedPreferences(TAGS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        log("tag " + key + "=" + value);
    }

    private static void log(String message) {
        if (logLevel == LOG_LEVEL.VERBOSE) {
            Log.v(TAG, message);
        }
    }
}
