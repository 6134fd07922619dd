/*
 * Scrolls the main list to a tapped tag's header row and locks the reverse sync for 800 ms.
 * selectedTagId is set before the scroll, so RecycleScrollListener does not check other tags
 * mid-scroll. On API 11 and up the list scrolls smoothly over 200 ms; older versions jump straight
 * to the row.
 */
package com.landabex.beike.android.ui.mobilerecycling;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

class TagClickListener implements AdapterView.OnItemClickListener {
  final SelectRecycleActivity activity;
  TagClickListener(SelectRecycleActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    SelectRecycleActivity.selectedTagId = activity.mTags.get(position).getTagId();
    if (Build.VERSION.SDK_INT >= 11) {
      activity.mListView.smoothScrollToPositionFromTop(activity.mTags.get(position).getTagId(), 0,200);
  } else {
      activity.mListView.setSelection(activity.mTags.get(position).getTagId());
  }
    // 滚动结束后解除标签联动的锁定
    activity.scrollHandler.removeMessages(0);
  activity.scrollHandler.sendEmptyMessageDelayed(0, 800);
  }
}
