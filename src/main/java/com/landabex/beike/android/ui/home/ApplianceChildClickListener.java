/*
 * Opens the appliance evaluation screen for a tapped model. The child position is resolved through
 * the activity's appliance list to a model id, which is sent as the "modelId" extra on an intent
 * with a custom action.
 */
package com.landabex.beike.android.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

class ApplianceChildClickListener
    implements android.widget.ExpandableListView.OnChildClickListener
{
    ApplianceChildClickListener(SelectAppliancesActivity selectappliancesactivity)
    {
        activity = selectappliancesactivity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
    {
        activity.startActivity((new Intent("com.landabex.beike.android.APPLIANCES_EVALUATE")).putExtra("modelId", activity.appliances.get(groupPosition).getModels().get(childPosition).getId()));
        // Returning false reports the click as unhandled to the list view, even though the
        // activity has already been started.
        return false;
    }

    final SelectAppliancesActivity activity;
}
