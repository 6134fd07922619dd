/*
 * Debounced click handler for the feedback commit button that calls FeedbackActivity.commit, so
 * quick repeat taps do not each submit.
 */
package com.landabex.beike.android.ui.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackCommitListener extends DebouncingOnClickListener {
    final FeedbackActivity$$ViewBinder binder;
    final FeedbackActivity activity;

    FeedbackCommitListener(FeedbackActivity$$ViewBinder binder, FeedbackActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.commit();
    }
}
