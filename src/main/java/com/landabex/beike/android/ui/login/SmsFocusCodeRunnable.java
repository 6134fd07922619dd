/*
 * When run, shows the keyboard on SMSLoginActivity's code field after 300 ms. audioVerify passes
 * it as the dialog's second callback.
 */
package com.landabex.beike.android.ui.login;

class SmsFocusCodeRunnable implements Runnable {
  final SMSLoginActivity activity;

  SmsFocusCodeRunnable(SMSLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.showKeyboardDelayed(activity.codeET, 300L);
  }
}
