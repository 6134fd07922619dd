/*
 * Calls ToastUtil.showToast with a fixed key, then starts FeedbackActivity from the code fragment
 * with feedback_type 3. CooperationFeedbackListener uses the same key and extra.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.content.Intent;
import android.view.View;

import com.landabex.beike.android.ui.profile.FeedbackActivity;
import com.landabex.beike.android.utils.ToastUtil;

class MainCodeFeedbackListener implements View.OnClickListener {
    final MainCodeFragment fragment;

    MainCodeFeedbackListener(MainCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ToastUtil.showToast(this.fragment.getHostContext(), "Promotion_Feedback_Click");
        // The intent is built from the fragment's getHostContext rather than from getActivity.
        Intent intent = new Intent(this.fragment.getHostContext(), FeedbackActivity.class);
        intent.putExtra("feedback_type", 3);
        this.fragment.startActivity(intent);
    }
}
