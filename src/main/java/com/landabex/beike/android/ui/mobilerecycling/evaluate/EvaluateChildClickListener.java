/*
 * Handles a tap on an option in the evaluation list. It records the option's id as the choice for
 * that question group, redraws the list so the selection mark moves, and scrolls the activity to
 * the group.
 */
package com.landabex.beike.android.ui.mobilerecycling.evaluate;

import android.view.View;
import android.widget.ExpandableListView;

import com.belsario.protocol.ProductEvalOption;
import com.belsario.protocol.ProductEvalParam;

class EvaluateChildClickListener implements ExpandableListView.OnChildClickListener {
    private final EvaluateActivity activity;

    EvaluateChildClickListener(EvaluateActivity activity) {
        this.activity = activity;
    }

    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        ProductEvalParam eval = (ProductEvalParam) activity.adapter.getGroup(groupPosition);
        ProductEvalOption option = (ProductEvalOption) eval.getOptions().get(childPosition);
        // The map is keyed by group position, so a new choice replaces the earlier one for the
        // same group.
        activity.selectedIds.put(groupPosition, option.getId());
        activity.adapter.notifyDataSetChanged();
        activity.scrollToGroup(activity.flatPositionOfGroup(groupPosition));
        // Returning false reports the click to the ExpandableListView as not handled.
        return false;
    }
}
