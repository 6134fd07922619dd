/*
 * Caches the name text of one inflated appliance group row so the adapter can reuse it.
 */
package com.landabex.beike.android.ui.home;

import android.widget.TextView;

class GroupViewHolder
{

GroupViewHolder(SelectAppliancesActivity selectappliancesactivity)
{
    activity = selectappliancesactivity;
}

    TextView nameView;
    final SelectAppliancesActivity activity;
}
