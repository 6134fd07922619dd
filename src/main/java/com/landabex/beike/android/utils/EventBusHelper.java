package com.landabex.beike.android.utils;

import android.os.Handler;
import android.os.Looper;

public class EventBusHelper {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final b.a.a.c_2 eventBus = b.a.a.c_2.a();

    public static void postOnMainThread(Object event) {
        // Always queued on the main looper, so it runs later even when called from the main
        // thread.
        mainHandler.post(new PostEventRunnable(event));
    }

    public static void postEvent(Object event) {
        // Runs on the calling thread.
        b.a.a.c_2.a().c(event);
    }

    public static void register(Object subscribe) {
        eventBus.a(subscribe);
    }

    public static void unregister(Object subscribe) {
        eventBus.b(subscribe);
    }
}
