/*
 * When run, shows the keyboard on RegistrationActivity's registion_code field after a 300 ms
 * delay.
 */
package com.landabex.beike.android.ui.login;

class RegistrationFocusCodeRunnable implements Runnable {
  final RegistrationActivity activity;

  RegistrationFocusCodeRunnable(RegistrationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.showKeyboardDelayed(activity.registion_code, 300L);
  }
}
