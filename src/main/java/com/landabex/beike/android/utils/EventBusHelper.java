/*
 * Thin wrapper over greenrobot EventBus's default instance for posting events and registering
 * subscribers.
 */
package com.landabex.beike.android.utils;

import android.os.Handler;
import android.os.Looper;

public class EventBusHelper {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final de.greenrobot.event.EventBus eventBus = de.greenrobot.event.EventBus.getDefault();

    public static void postOnMainThread(Object event) {
        // The post is queued on the main looper, so it runs on the main thread after the current
        // message, even when called from that thread.
        mainHandler.post(new PostEventRunnable(event));
    }

    public static void postEvent(Object event) {
        de.greenrobot.event.EventBus.getDefault().post(event);
    }

    public static void register(Object subscribe) {
        eventBus.register(subscribe);
    }

    public static void unregister(Object subscribe) {
        eventBus.unregister(subscribe);
    }
}
