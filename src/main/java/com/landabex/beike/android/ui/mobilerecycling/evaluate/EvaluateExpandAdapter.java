/*
 * Feeds the evaluation questions to an ExpandableListView, with each ProductEvalParam as a group
 * header and each of its ProductEvalOption entries as a child row. Group and child rows are
 * inflated once and reused through holder objects stored in the view tag. Selection state lives in
 * the activity's selectedIds map, which EvaluateChildClickListener updates. This adapter only
 * reads that map to mark the chosen option in each group.
 */
package com.landabex.beike.android.ui.mobilerecycling.evaluate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.landabex.beike.android.R;
import com.belsario.protocol.ProductEvalOption;
import com.belsario.protocol.ProductEvalParam;

import java.util.ArrayList;
import java.util.List;

class EvaluateExpandAdapter extends BaseExpandableListAdapter {
    /**
     * Holds its own copy of the list passed in, so later changes to the caller's list do not reach
     * the adapter.
     */
    private List<ProductEvalParam> groups = new ArrayList<ProductEvalParam>();
    final EvaluateActivity activity;

    public EvaluateExpandAdapter(EvaluateActivity activity, List<ProductEvalParam> groups) {
        this.activity = activity;
        if (null != groups) {
            this.groups.clear();
            this.groups.addAll(groups);
        }
    }

    public Object getChild(int groupPosition, int childPosition) {
        return ((ProductEvalParam) this.groups.get(groupPosition)).getOptions().get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        // Returns the product of the two positions, so group 2, child 3 gives 6. hasStableIds
        // returns false, so the list does not rely on these ids.
        return groupPosition * childPosition;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder(activity);
            convertView = LayoutInflater.from(activity.getHostContext()).inflate(R.layout.phone_evaluation_child, parent, false);
            holder.titleView = ((TextView) convertView.findViewById(R.id.child_item_check));
            holder.dividerView = convertView.findViewById(R.id.child_divider);
            convertView.setTag(holder);
        }
        holder = (ChildViewHolder) convertView.getTag();
        // Hides the divider under the last option of each group except the final group. With three
        // groups of two options each, group 0 child 1 hides it while group 2 child 1 shows it.
        if ((childPosition == getChildrenCount(groupPosition) - 1) && (groupPosition != getGroupCount() - 1)) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        holder.titleView.setText(((ProductEvalOption) ((ProductEvalParam) this.groups.get(groupPosition)).getOptions().get(childPosition)).getName());
        // selectedIds must hold an entry for every group position, because the stored Long is
        // unboxed. The row is marked selected when that value equals this option's id.
        holder.titleView.setSelected(((Long) activity.selectedIds.get(Integer.valueOf(groupPosition))).longValue() == ((ProductEvalOption) ((ProductEvalParam) this.groups.get(groupPosition)).getOptions().get(childPosition)).getId());
        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        return ((ProductEvalParam) this.groups.get(groupPosition)).getOptions().size();
    }

    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    public int getGroupCount() {
        return this.groups == null ? 0 : this.groups.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder(activity);
            convertView = LayoutInflater.from(activity.getHostContext()).inflate(R.layout.phone_evaluation_group, parent, false);
            holder.titleView = ((TextView) convertView.findViewById(R.id.group_name));
            convertView.setTag(holder);
        }
        holder = (GroupViewHolder) convertView.getTag();
        holder.titleView.setText(((ProductEvalParam) this.groups.get(groupPosition)).getName());
        return convertView;
    }

    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
