/*
 * Stores a chosen time on SelectAddressTimeActivity: the time id, picker and index. It shows the
 * label with each '#' turned into a space, so Mon#10:00 becomes Mon 10:00.
 */
package com.landabex.beike.android.ui.mobilerecycling;

import com.landabex.beike.android.ui.basic.dialog.OnSelectedListener;

class TimeSelectCallback implements OnSelectedListener {
  final SelectAddressTimeActivity activity;
  TimeSelectCallback(SelectAddressTimeActivity activity) {
    this.activity = activity;
  }

  @Override public void onSelected(String content, long timeId, int picker, int index) {
    activity.selectedTime = timeId;
    activity.mSelectTimeContent.setText(content.replace('#', ' '));
    activity.pickerIndex = picker;
    activity.timeIndex = index;
  }
}
