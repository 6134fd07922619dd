/*
 * Caches the name text and divider of one inflated model row; the adapter stores it in the row's
 * tag.
 */
package com.landabex.beike.android.ui.home;

import android.view.View;
import android.widget.TextView;

class ChildViewHolder
{

ChildViewHolder(SelectAppliancesActivity selectappliancesactivity)
{
    activity = selectappliancesactivity;
}

    TextView nameView;
    View dividerView;
    final SelectAppliancesActivity activity;
}
