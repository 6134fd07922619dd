/*
 * Routes taps on the set-password screen's confirm button to
 * SetPassWordLoginActivity.confirm_btnOnClick. ButterKnife's debouncing listener drops repeat taps
 * that arrive before it re-enables itself.
 */
package com.landabex.beike.android.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickListener extends DebouncingOnClickListener {
  final SetPassWordLoginActivity$$ViewBinder binder;
  final SetPassWordLoginActivity activity;

  ConfirmClickListener(SetPassWordLoginActivity$$ViewBinder binder, SetPassWordLoginActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.confirm_btnOnClick();
  }
}
