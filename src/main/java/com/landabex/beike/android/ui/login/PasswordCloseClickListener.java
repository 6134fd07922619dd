/*
 * Finishes PasswordLoginActivity on click. It sets no result and applies no debouncing.
 */
package com.landabex.beike.android.ui.login;

import android.view.View;

class PasswordCloseClickListener implements View.OnClickListener {
  final PasswordLoginActivity activity;

  PasswordCloseClickListener(PasswordLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
