/*
 * Opens FeedbackActivity from the charge rule page with feedback_type 2, which FeedbackActivity
 * reads in onCreate and sends along with the text.
 */
package com.landabex.beike.android.ui.profile;

import android.content.Intent;
import android.view.View;

class ChargeRuleFeedbackListener implements View.OnClickListener {
    final ChargeRuleActivity activity;

    ChargeRuleFeedbackListener(ChargeRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        intent.putExtra("feedback_type", 2);
        activity.startActivity(intent);
    }
}
