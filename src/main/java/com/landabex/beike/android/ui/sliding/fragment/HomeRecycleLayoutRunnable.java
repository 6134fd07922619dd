/*
 * A Runnable that plays the fragment's recycle animation with mStartRecycleView's current width
 * and height, and does nothing when that view is null.
 */
package com.landabex.beike.android.ui.sliding.fragment;

class HomeRecycleLayoutRunnable implements Runnable {
    final MainHomeFragment fragment;

    HomeRecycleLayoutRunnable(MainHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (this.fragment.mStartRecycleView != null) {
            fragment.playRecycleAnimation(this.fragment.mStartRecycleView.getWidth(), this.fragment.mStartRecycleView.getHeight());
        }
    }
}
