/*
 * Forwards taps on the password-login screen's show-password control to
 * PasswordLoginActivity.pass_showOnClick. ButterKnife's debouncing listener drops repeat taps that
 * arrive before it re-enables itself.
 */
package com.landabex.beike.android.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordShowClickListener extends DebouncingOnClickListener {
  final PasswordLoginActivity$$ViewBinder binder;
  final PasswordLoginActivity activity;

  PasswordShowClickListener(PasswordLoginActivity$$ViewBinder binder, PasswordLoginActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.pass_showOnClick();
  }
}
