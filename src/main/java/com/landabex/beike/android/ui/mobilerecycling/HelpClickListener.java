/*
 * Help button in the title bar of the recycle selection screen. It reports a named click event,
 * then opens ChargeRuleActivity on a fixed description page built by that class's newIntent
 * factory.
 */
package com.landabex.beike.android.ui.mobilerecycling;

import android.content.Intent;
import android.view.View;

import com.landabex.beike.android.ui.profile.ChargeRuleActivity;
import com.landabex.beike.android.utils.ToastUtil;

class HelpClickListener implements View.OnClickListener {
  final SelectRecycleActivity activity;
  HelpClickListener(SelectRecycleActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    ToastUtil.showToast(activity.getHostContext(), "Order_Help_Click");

    Intent intent = ChargeRuleActivity.newIntent(activity, "",
            "http://js.example/c/html/pay_description.html", false);
    activity.startActivity(intent);
  }
}
