/*
 * Right title-bar button on the success screen in its promotion variant. It reports a named click
 * event and opens FeedbackActivity with feedback_type 3, using the activity's host context to
 * build the intent.
 */
package com.landabex.beike.android.ui.mobilerecycling;

import android.content.Intent;
import android.view.View;

import com.landabex.beike.android.ui.profile.FeedbackActivity;
import com.landabex.beike.android.utils.ToastUtil;

class PromotionFeedbackListener implements View.OnClickListener {
  final SubmitSuccessActivity activity;
  PromotionFeedbackListener(SubmitSuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    ToastUtil.showToast(activity.getHostContext(), "Promotion_Feedback_Click");
    Intent i = new Intent(activity.getHostContext(), FeedbackActivity.class);
    i.putExtra("feedback_type", 3);
    activity.startActivity(i);
  }

}
