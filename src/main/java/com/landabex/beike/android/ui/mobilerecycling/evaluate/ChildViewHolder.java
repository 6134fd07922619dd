/*
 * Caches one child row's option title and divider views so getChildView can skip repeated
 * findViewById calls.
 */
package com.landabex.beike.android.ui.mobilerecycling.evaluate;

import android.view.View;
import android.widget.TextView;

class ChildViewHolder {
    View dividerView;
    private final EvaluateActivity activity;
    TextView titleView;

    ChildViewHolder(EvaluateActivity activity) {
        this.activity = activity;
    }
}
