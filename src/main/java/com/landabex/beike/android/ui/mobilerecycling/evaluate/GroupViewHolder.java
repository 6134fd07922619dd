/*
 * Caches a group header's name TextView, stored as the view tag for reuse in getGroupView.
 */
package com.landabex.beike.android.ui.mobilerecycling.evaluate;

import android.widget.TextView;

class GroupViewHolder {
    private final EvaluateActivity activity;
    TextView titleView;

    GroupViewHolder(EvaluateActivity activity) {
        this.activity = activity;
    }
}
