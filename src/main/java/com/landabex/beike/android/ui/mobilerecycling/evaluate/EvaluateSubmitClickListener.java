/*
 * Handles the submit button. Unless FastClickGuard.isFastClick() reports a fast click, it passes
 * the text Order_Assess_Click to ToastUtil.showToast and then calls the activity's submit method.
 */
package com.landabex.beike.android.ui.mobilerecycling.evaluate;

import android.view.View;

import com.landabex.beike.android.utils.FastClickGuard;
import com.landabex.beike.android.utils.ToastUtil;

class EvaluateSubmitClickListener implements View.OnClickListener {
    private final EvaluateActivity activity;

    EvaluateSubmitClickListener(EvaluateActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (!FastClickGuard.isFastClick()) {
            ToastUtil.showToast(v.getContext(), "Order_Assess_Click");
            activity.submit();
        }
    }
}
