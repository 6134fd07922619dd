/*
 * Forwards taps on the registration screen's send-code button to
 * RegistrationActivity.registion_send_code. ButterKnife's debouncing listener drops repeat taps
 * that arrive before it re-enables itself.
 */
package com.landabex.beike.android.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegistrationSendCodeClickListener extends DebouncingOnClickListener {
  final RegistrationActivity$$ViewBinder binder;
  final RegistrationActivity activity;

  RegistrationSendCodeClickListener(RegistrationActivity$$ViewBinder binder, RegistrationActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.registion_send_code();
  }
}
