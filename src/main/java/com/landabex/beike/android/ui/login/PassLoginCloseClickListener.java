/*
 * Closes the set-password screen with RESULT_OK and an empty Intent. SMSLoginActivity, which
 * started that screen, then finishes as well on that result.
 */
package com.landabex.beike.android.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class PassLoginCloseClickListener implements View.OnClickListener {
  final SetPassWordLoginActivity activity;

  PassLoginCloseClickListener(SetPassWordLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.setResult(Activity.RESULT_OK, new Intent());
    activity.finish();
  }
}
