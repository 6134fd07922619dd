/*
 * Forwards taps on the password-login screen's registration button to
 * PasswordLoginActivity.registration_btnOnClick. ButterKnife's debouncing listener drops repeat
 * taps that arrive before it re-enables itself.
 */
package com.landabex.beike.android.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordRegistrationClickListener extends DebouncingOnClickListener {
  final PasswordLoginActivity$$ViewBinder binder;
  final PasswordLoginActivity activity;

  PasswordRegistrationClickListener(PasswordLoginActivity$$ViewBinder binder, PasswordLoginActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.registration_btnOnClick();
  }
}
