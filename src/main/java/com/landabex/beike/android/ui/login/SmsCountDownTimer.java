/*
 * Counts down SMSLoginActivity's send-code button. Each tick disables the button and shows the
 * seconds left. Finishing restores the send label, re-enables the button and clears isCounting.
 */
package com.landabex.beike.android.ui.login;

import android.os.CountDownTimer;

import com.landabex.beike.android.R;
import com.landabex.beike.android.utils.ViewUtils;

class SmsCountDownTimer extends CountDownTimer {
  final SMSLoginActivity activity;
  /**
   * Total length of the countdown. It is kept because CountDownTimer reports only the time
   * remaining, and elapsed time is derived from it.
   */
  private long durationMillis;

  public SmsCountDownTimer(SMSLoginActivity activity, long durationMillis, long countDownInterval) {
    super(durationMillis, countDownInterval);
    this.activity = activity;
    this.durationMillis = durationMillis;
  }

  @Override
  public void onFinish() {

    activity.sendCodeBtn.setText(activity.getResources().getString(R.string.login_verify_send));
    activity.sendCodeBtn.setEnabled(true);
    activity.isCounting = false;

  }

  @Override
  public void onTick(long millisUntilFinished) {

    activity.sendCodeBtn.setEnabled(false);
    // Whole seconds come from integer division, so 29500 ms left shows "(29 s)".
    activity.sendCodeBtn.setText(activity.getResources().getString(R.string.resend) + "(" + millisUntilFinished / 1000L + " s)");

    // offer voice verification once 15 seconds have passed
    if ((durationMillis - millisUntilFinished) / 1000L >= 15L) {
      // With 30000 ms in total, 15000 ms left gives 15 and shows the view, while 15001 ms left
      // gives 14 and does not. The view is not hidden again here.
      ViewUtils.showView(activity.audioVerifyView);
    }

  }
}
