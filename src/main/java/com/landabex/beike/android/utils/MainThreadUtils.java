/*
 * Posts runnables to a handler on the main looper, so work handed in from any thread runs on the
 * UI thread after the given delay.
 */
package com.landabex.beike.android.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public class MainThreadUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void postDelayed(long delayMillis, Runnable runnable) {
        mainHandler.postDelayed(runnable, delayMillis);
    }
}
