/*
 * Stand-in for the analytics SDK (event and page statistics). The app calls it under this name
 * and, obfuscated, as com.e.a.b_2; nothing is sent anywhere: in debug mode the calls are logged.
 */
package com.analytics.agent;

import android.content.Context;
import android.util.Log;

public class AnalyticsAgent {

    private static final String TAG = "AnalyticsAgent";

    private static boolean debugMode;
    private static boolean trackEnabled = true;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void updateConfig(Context context) {
        log("updateConfig " + context.getPackageName());
    }

    public static void setTrackEnabled(boolean enabled) {
        trackEnabled = enabled;
    }

    public static void onEvent(Context context, String eventId) {
        log("onEvent " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        log("onEvent " + eventId + " " + label);
    }

    public static void onPageStart(String page) {
        log("onPageStart " + page);
    }

    public static void onPageEnd(String page) {
        log("onPageEnd " + page);
    }

    public static void onResume(Context context) {
        log("onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        log("onPause " + context.getClass().getSimpleName());
    }

    private static void log(String message) {
        if (debugMode && trackEnabled) {
            Log.d(TAG, message);
        }
    }
}
