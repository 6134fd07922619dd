/*
 * Opens FeedbackActivity from the cooperation fragment on click. It first calls
 * ToastUtil.showToast with a fixed key, then starts the activity with feedback_type set to 3.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.content.Intent;
import android.view.View;

import com.landabex.beike.android.ui.profile.FeedbackActivity;
import com.landabex.beike.android.utils.ToastUtil;

class CooperationFeedbackListener implements View.OnClickListener {
    final MainCooperationFragment fragment;

    CooperationFeedbackListener(MainCooperationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ToastUtil.showToast(this.fragment.getHostContext(), "Promotion_Feedback_Click");
        Intent intent = new Intent(this.fragment.getHostContext(), FeedbackActivity.class);
        // MainCodeFeedbackListener sends the same extra with the same value 3.
        intent.putExtra("feedback_type", 3);
        this.fragment.startActivity(intent);
    }
}
