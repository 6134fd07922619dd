/*
 * Keeps EvaluationActivity's score in step with its rating bar. Each change truncates the rating
 * to an int, shows a toast and rewrites the score text.
 */
package com.landabex.beike.android.ui.deal;

import android.widget.RatingBar;

import com.landabex.beike.android.R;
import com.landabex.beike.android.utils.ToastUtil;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    final EvaluationActivity activity;

    RatingChangeListener(EvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(final RatingBar ratingBar, float rating, boolean fromUser) {
        // Example: a rating of 3.5 becomes 3. A rating of 0 puts score back to 0, which the submit
        // check rejects.
        activity.score = (int) rating;
        ToastUtil.showToast(activity.getHostContext(), "OrderDetail_Star_Click");
        activity.evaluate_appraise.setText(activity.getString(R.string.deal_recycle_cost, activity.score));
    }
}
