/*
 * Forwards taps on the SMS-login screen's registration button to
 * SMSLoginActivity.registration_btnOnClick. ButterKnife's debouncing listener drops repeat taps
 * that arrive before it re-enables itself.
 */
package com.landabex.beike.android.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SmsRegistrationClickListener extends DebouncingOnClickListener {
  final SMSLoginActivity$$ViewBinder binder;
  final SMSLoginActivity activity;

  SmsRegistrationClickListener(SMSLoginActivity$$ViewBinder binder, SMSLoginActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.registration_btnOnClick();
  }
}
