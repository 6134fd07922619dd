/*
 * Forwards taps on the set-password screen's show-password image to pass_login_showOnClick.
 * ButterKnife's debouncing listener drops repeat taps that arrive before it re-enables itself.
 */
package com.landabex.beike.android.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PassShowClickListener extends DebouncingOnClickListener {
  final SetPassWordLoginActivity$$ViewBinder binder;
  final SetPassWordLoginActivity activity;

  PassShowClickListener(SetPassWordLoginActivity$$ViewBinder binder, SetPassWordLoginActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.pass_login_showOnClick();
  }
}
