/*
 * Releases the tag-sync lock: a message with what 0 resets SelectRecycleActivity.selectedTagId to
 * -1, so RecycleScrollListener resumes following the main list. The activity is held weakly, so a
 * queued message does not keep it reachable, and the reset is skipped once the activity is gone.
 */
package com.landabex.beike.android.ui.mobilerecycling;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class ScrollLockHandler extends Handler {
  private final WeakReference<SelectRecycleActivity> activityRef;

  public ScrollLockHandler(SelectRecycleActivity activity) {
    activityRef = new WeakReference<SelectRecycleActivity>(activity);
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    SelectRecycleActivity activity = activityRef.get();
    if (activity != null) {
      switch (msg.what) {
        case 0:
          SelectRecycleActivity.selectedTagId = -1;
          break;
      }
    }
  }
}
