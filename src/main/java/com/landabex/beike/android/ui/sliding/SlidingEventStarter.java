package com.landabex.beike.android.ui.sliding;

import android.content.Intent;

/**
 * Opens the screen of a menu code in MainSlidingContainActivity, which slides in from the bottom
 * (the container leaves to the bottom when it finishes).
 */
class SlidingEventStarter implements Runnable {
    final MainSlidingActivity activity;
    final int code;

    SlidingEventStarter(MainSlidingActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainSlidingContainActivity.class);
        intent.putExtra("extra_key_sliding_event_id", code);
        activity.startActivity(intent);
        activity.enterFromBottom();
    }
}
