/*
 * When run, shows a toast with the literal text "Login_Voice_Click" and then asks
 * RegistrationActivity to request a voice verification code.
 */
package com.landabex.beike.android.ui.login;

import com.landabex.beike.android.utils.ToastUtil;

class RegistrationVoiceVerifyRunnable implements Runnable {
  final RegistrationActivity activity;

  RegistrationVoiceVerifyRunnable(RegistrationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    ToastUtil.showToast(activity.getHostContext(), "Login_Voice_Click");
    activity.requestAudioCode();
  }
}
