/*
 * Keeps the tag list on the left in step with the main class list while the user scrolls. For the
 * first visible row, it reads that row's tag index from mClasses and checks that tag. This sync is
 * suspended while SelectRecycleActivity.selectedTagId is not -1, which TagClickListener sets
 * during its own scroll.
 */
package com.landabex.beike.android.ui.mobilerecycling;

import android.widget.AbsListView;

class RecycleScrollListener implements AbsListView.OnScrollListener {
  final SelectRecycleActivity activity;
  RecycleScrollListener(SelectRecycleActivity activity) {
    this.activity = activity;
  }

  @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    if (activity.mClasses.size() > 0) {
      if (activity.mClasses.get(view.getFirstVisiblePosition()).getTagId()
              != activity.mListLabelView.getCheckedItemPosition()
              && -1 == SelectRecycleActivity.selectedTagId) {
        activity.mListLabelView.setItemChecked(activity.mClasses.get(view.getFirstVisiblePosition()).getTagId(), true);
        // The tag list is scrolled only when the checked tag lies above or below its visible
        // range.
        if (activity.mListLabelView.getFirstVisiblePosition() > activity.mClasses.get(view.getFirstVisiblePosition()).getTagId()) {
          activity.mListLabelView.setSelection(activity.mClasses.get(view.getFirstVisiblePosition()).getTagId());
        } else if(activity.mListLabelView.getLastVisiblePosition() < activity.mClasses.get(view.getFirstVisiblePosition()).getTagId()) {
          activity.mListLabelView.setSelection(activity.mClasses.get(view.getFirstVisiblePosition()).getTagId());
        }
      }
    }
  }

  @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
  }
}
