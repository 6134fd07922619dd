/*
 * Posts the held event to the default EventBus when run; EventBusHelper queues it on the main
 * Handler.
 */
package com.landabex.beike.android.utils;

final class PostEventRunnable implements Runnable {
    final Object event;

    PostEventRunnable(Object event) {
        this.event = event;
    }

    @Override
    public void run() {
        de.greenrobot.event.EventBus.getDefault().post(event);
    }
}
