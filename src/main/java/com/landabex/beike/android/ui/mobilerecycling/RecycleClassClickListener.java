/*
 * Toggles a recycle class into or out of the activity's selection when a row of the main list is
 * tapped. The tapped position indexes mClasses, which bindClassTags fills with one entry per list
 * row, so header rows have their own placeholder entry.
 */
package com.landabex.beike.android.ui.mobilerecycling;

import android.view.View;
import android.widget.AdapterView;

import com.landabex.beike.android.utils.ToastUtil;

class RecycleClassClickListener implements AdapterView.OnItemClickListener {
  final SelectRecycleActivity activity;
  RecycleClassClickListener(SelectRecycleActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Rows whose class id is -1 produce no toggle, refresh or event.
    if (-1 != activity.mClasses.get(position).getId()) {
      if (activity.mSelectedIds.contains(activity.mClasses.get(position).getId())) {
        // The cast selects List.remove(Object), so the matching id value is removed rather than
        // anything chosen by position.
        activity.mSelectedIds.remove((Long) activity.mClasses.get(position).getId());
      } else {
        activity.mSelectedIds.add(activity.mClasses.get(position).getId());
      }
      // Redraws the rows after the shared mSelectedIds list has changed; the same list object is
      // handed to every BrandItem.
      activity.mAdapter.notifyDataSetChanged();
      ToastUtil.showToastCustom(activity.getHostContext(), "Order_Category_Click_id", activity.mClasses.get(position).getId()+"");
    }
  }
}
