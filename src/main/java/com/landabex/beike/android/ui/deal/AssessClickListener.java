/*
 * Opens the evaluation screen for the current deal. It shows a toast, then starts
 * EvaluationActivity with the id of activity.deal, so deal has to be set before a click.
 */
package com.landabex.beike.android.ui.deal;

import android.content.Intent;
import android.view.View;

import com.landabex.beike.android.utils.ToastUtil;

class AssessClickListener implements View.OnClickListener {
    final DealDetailActivity activity;

    AssessClickListener(DealDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        ToastUtil.showToast(activity.getHostContext(), "OrderDetail_Assess_Click");
        final Intent intent = EvaluationActivity.createIntent(activity.deal.getId());
        activity.startActivity(intent);
    }
}
