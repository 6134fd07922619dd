/*
 * Forwards taps on the registration screen's show-password control to
 * RegistrationActivity.registion_pass_show. ButterKnife's debouncing listener drops repeat taps
 * that arrive before it re-enables itself.
 */
package com.landabex.beike.android.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegistrationPassShowClickListener extends DebouncingOnClickListener {
  final RegistrationActivity$$ViewBinder binder;
  final RegistrationActivity activity;

  RegistrationPassShowClickListener(RegistrationActivity$$ViewBinder binder, RegistrationActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.registion_pass_show();
  }
}
