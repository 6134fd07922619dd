/*
 * Finishes the recycle selection activity when clicked. It is installed as the title bar's close
 * button only when the screen was opened with the is_frombottom flag.
 */
package com.landabex.beike.android.ui.mobilerecycling;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
  final SelectRecycleActivity activity;
  CloseClickListener(SelectRecycleActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
