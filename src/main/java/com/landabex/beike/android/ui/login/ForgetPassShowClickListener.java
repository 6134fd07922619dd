/*
 * Forwards taps on the forgot-password screen's show-password control to
 * ForgetPasswordActivity.forget_pass_showOnClick. ButterKnife's debouncing listener drops repeat
 * taps that arrive before it re-enables itself.
 */
package com.landabex.beike.android.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPassShowClickListener extends DebouncingOnClickListener {
  final ForgetPasswordActivity$$ViewBinder binder;
  final ForgetPasswordActivity activity;

  ForgetPassShowClickListener(ForgetPasswordActivity$$ViewBinder binder, ForgetPasswordActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.forget_pass_showOnClick();
  }
}
