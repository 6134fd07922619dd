/*
 * Feeds the appliance selection list with two levels: each appliance is a group, and its models
 * are the children. The adapter keeps its own copy of the list, which setAppliances fills. It
 * builds rows with the view-holder pattern, so a recycled row skips inflation and view lookups.
 * Positions from the list view index straight into that copy, so replacing the copy and calling
 * notifyDataSetChanged must go together.
 */
package com.landabex.beike.android.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.landabex.beike.android.R;
import com.belsario.protocol.Appliance;

import java.util.ArrayList;
import java.util.List;

class ApplianceExpandableAdapter extends BaseExpandableListAdapter
{
    public ApplianceExpandableAdapter(SelectAppliancesActivity selectappliancesactivity)
    {
        appliances = new ArrayList<Appliance>();
        activity = selectappliancesactivity;
    }

    /**
     * Copies the given list rather than keeping it, so later changes to the caller's list are not
     * seen until this is called again. The caller still has to call notifyDataSetChanged.
     */
    public void setAppliances(List<Appliance> list)
    {
        appliances.clear();
        appliances.addAll(list);
    }

    public Object getChild(int groupPosition, int childPosition)
    {
        return appliances.get(groupPosition).getModels().get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition)
    {
        // Combines the two positions by multiplication; for example, group 2 and child 3 give 6.
        // Because hasStableIds returns false, the list view does not rely on these ids staying the
        // same across data changes.
        return groupPosition * childPosition;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        ChildViewHolder childViewHolder;
        // A new row is inflated and its views are looked up once, then cached in the row's tag for
        // later reuse.
        if (convertView == null)
        {
            childViewHolder = new ChildViewHolder(activity);
            convertView = LayoutInflater.from(activity.getHostContext()).inflate(R.layout.select_appliances_child, parent, false);
            childViewHolder.nameView = (TextView)convertView.findViewById(R.id.child_item_check);
            childViewHolder.dividerView = convertView.findViewById(R.id.child_divider);
            convertView.setTag(childViewHolder);
        }
        else
        {
            childViewHolder = (ChildViewHolder)convertView.getTag();
        }
        // Hides the divider under the last model of every group except the final group. With two
        // groups of three models, group 0 child 2 has no divider while group 1 child 2 keeps it.
        // The else branch is needed because a recycled row may arrive with its divider already
        // hidden.
        if (childPosition == getChildrenCount(groupPosition) - 1 && groupPosition != getGroupCount() - 1)
        {
            childViewHolder.dividerView.setVisibility(View.GONE);
        }
        else
        {
            childViewHolder.dividerView.setVisibility(View.VISIBLE);
        }
        childViewHolder.nameView.setText(appliances.get(groupPosition).getModels().get(childPosition).getName());
        return convertView;
    }

    public int getChildrenCount(int groupPosition)
    {
        return appliances.get(groupPosition).getModels().size();
    }

    public Object getGroup(int groupPosition)
    {
        return appliances.get(groupPosition);
    }

    public int getGroupCount()
    {
        return appliances != null ? appliances.size() : 0;
    }

    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        GroupViewHolder groupViewHolder;
        if (convertView == null)
        {
            groupViewHolder = new GroupViewHolder(activity);
            convertView = LayoutInflater.from(activity.getHostContext()).inflate(R.layout.select_appliances_group, parent, false);
            groupViewHolder.nameView = (TextView)convertView.findViewById(R.id.group_name);
            convertView.setTag(groupViewHolder);
        }
        else
        {
            groupViewHolder = (GroupViewHolder)convertView.getTag();
        }
        groupViewHolder.nameView.setText(appliances.get(groupPosition).getName());
        return convertView;
    }

    public boolean hasStableIds()
    {
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }

    private List<Appliance>         appliances;
    final SelectAppliancesActivity  activity;
}
