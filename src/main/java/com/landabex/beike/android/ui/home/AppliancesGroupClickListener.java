/*
 * Consumes every group header tap by returning true, so taps never expand or collapse a group; the
 * selection screen expands all groups itself once data arrives.
 */
package com.landabex.beike.android.ui.home;

import android.view.View;
import android.widget.ExpandableListView;

class AppliancesGroupClickListener
    implements android.widget.ExpandableListView.OnGroupClickListener
{

    AppliancesGroupClickListener(SelectAppliancesActivity selectappliancesactivity)
    {
        activity = selectappliancesactivity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
    {
        return true;
    }

    final SelectAppliancesActivity activity;
}
