/*
 * Forwards taps on the registration screen's login button to
 * RegistrationActivity.registion_login_btn. ButterKnife's debouncing listener drops repeat taps
 * that arrive before it re-enables itself.
 */
package com.landabex.beike.android.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegistrationLoginClickListener extends DebouncingOnClickListener {
  final RegistrationActivity$$ViewBinder binder;
  final RegistrationActivity activity;

  RegistrationLoginClickListener(RegistrationActivity$$ViewBinder binder, RegistrationActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.registion_login_btn();
  }
}
