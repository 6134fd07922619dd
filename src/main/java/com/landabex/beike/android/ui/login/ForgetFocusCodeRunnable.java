/*
 * When run, shows the keyboard on ForgetPasswordActivity's forget_code field after a 300 ms delay.
 */
package com.landabex.beike.android.ui.login;

class ForgetFocusCodeRunnable implements Runnable {
  final ForgetPasswordActivity activity;

  ForgetFocusCodeRunnable(ForgetPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.showKeyboardDelayed(activity.forget_code, 300L);
  }
}
