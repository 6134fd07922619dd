/*
 * Submits the evaluation from EvaluationActivity's title-bar button after checking the score, then
 * leaves a loading message up until onEvent handles the result.
 */
package com.landabex.beike.android.ui.deal;

import android.view.View;

import com.landabex.beike.android.R;
import com.landabex.beike.android.utils.ToastUtil;
import com.landabex.beike.android.utils.ToastUtils;

class SubmitEvaluationClickListener implements View.OnClickListener {
  final EvaluationActivity activity;

  SubmitEvaluationClickListener(EvaluationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View v) {
        // Only scores 1 through 5 pass. The default 0 means no rating was given, so the user is
        // told and nothing is sent.
        if (activity.score <= 0 || activity.score > 5) {
            ToastUtils.getInstance().showToast(activity, R.string.deal_appraise_toast);
            return;
        }
        ToastUtil.showToast(activity.getHostContext(), "OrderDetail_Submit_Click");
        activity.showLoadingMessage("");
        // The comment is trimmed, so a blank comment is sent as empty text.
        String comment = activity.mEditText.getText().toString().trim();
        activity.dealLogic.appraise2(activity.dealId, activity.score, comment);

  }
}
