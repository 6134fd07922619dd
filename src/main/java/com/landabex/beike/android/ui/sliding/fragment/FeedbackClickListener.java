/*
 * Opens FeedbackActivity from the market title bar's right button with "feedback_type" set to 4,
 * after first showing a toast with a fixed event label.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.content.Intent;
import android.view.View;

import com.landabex.beike.android.ui.profile.FeedbackActivity;
import com.landabex.beike.android.utils.ToastUtil;

class FeedbackClickListener implements View.OnClickListener {
    final MarketFragment owner;

    FeedbackClickListener(final MarketFragment instance) {
        owner = instance;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.showToast(v.getContext(), "GoodsCenter_Feedback_Click");
        Intent intent = new Intent(owner.getHostContext(), FeedbackActivity.class);
        intent.putExtra("feedback_type", 4);
        owner.startActivity(intent);
    }
}
