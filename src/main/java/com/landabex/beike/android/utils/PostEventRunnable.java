package com.landabex.beike.android.utils;

final class PostEventRunnable implements Runnable {
    final Object event;

    PostEventRunnable(Object event) {
        this.event = event;
    }

    @Override
    public void run() {
        b.a.a.c_2.a().c(event);
    }
}
