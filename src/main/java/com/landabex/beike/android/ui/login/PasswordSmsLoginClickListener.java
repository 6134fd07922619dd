/*
 * Opens SMSLoginActivity for a result under request code 3. That screen returns RESULT_OK after a
 * completed login or password step.
 */
package com.landabex.beike.android.ui.login;

import android.content.Intent;
import android.view.View;

class PasswordSmsLoginClickListener implements View.OnClickListener {
  final PasswordLoginActivity activity;

  PasswordSmsLoginClickListener(PasswordLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.startActivityForResult(new Intent(activity, SMSLoginActivity.class), 3);
  }
}
