/*
 * Opens the feedback screen from the address-and-time screen. On click it reports a named event
 * through ToastUtil, then starts FeedbackActivity with feedback_type 1, which tells this entry
 * point apart from the promotion one that sends 3.
 */
package com.landabex.beike.android.ui.mobilerecycling;

import android.content.Intent;
import android.view.View;

import com.landabex.beike.android.ui.profile.FeedbackActivity;
import com.landabex.beike.android.utils.ToastUtil;

class FeedbackClickListener implements View.OnClickListener {
  final SelectAddressTimeActivity activity;
  FeedbackClickListener(SelectAddressTimeActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    ToastUtil.showToast(view.getContext(), "Reservation_Feedback_Click");
    Intent i = new Intent(activity, FeedbackActivity.class);
    i.putExtra("feedback_type", 1);
    activity.startActivity(i);
  }
}
