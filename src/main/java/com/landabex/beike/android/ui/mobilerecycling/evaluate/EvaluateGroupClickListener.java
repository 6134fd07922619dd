/*
 * Consumes every group header click by returning true, so ExpandableListView never runs its
 * default expand or collapse toggle when a header is tapped.
 */
package com.landabex.beike.android.ui.mobilerecycling.evaluate;

import android.view.View;
import android.widget.ExpandableListView;

class EvaluateGroupClickListener implements ExpandableListView.OnGroupClickListener {
    private final EvaluateActivity activity;

    EvaluateGroupClickListener(EvaluateActivity activity) {
        this.activity = activity;
    }

    public boolean onGroupClick(ExpandableListView expandableListView, View view, int position, long id) {
        return true;
    }
}
