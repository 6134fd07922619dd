/*
 * Drives the forgot-password send-code button from a countdown. Each tick disables the button and
 * shows the seconds left. Finishing restores the send label, re-enables the button and clears the
 * activity's codeSent flag.
 */
package com.landabex.beike.android.ui.login;

import com.landabex.beike.android.R;
import com.landabex.beike.android.utils.CountDownListener;
import com.landabex.beike.android.utils.ViewUtils;

class ForgetCountDownCallback implements CountDownListener {
  final ForgetPasswordActivity activity;

  ForgetCountDownCallback(ForgetPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFinished() {

    activity.forget_send_code.setText(activity.getResources().getString(R.string.login_verify_send));
    activity.forget_send_code.setEnabled(true);
    activity.codeSent = false;

  }

  @Override
  public void onTick2(long millisUntilFinished) {

    activity.forget_send_code.setEnabled(false);
    // Whole seconds come from integer division, so 29500 ms left shows "(29 s)".
    activity.forget_send_code.setText(activity.getResources().getString(R.string.resend) + "(" + millisUntilFinished / 1000L + " s)");

    // offer voice verification once 15 seconds have passed
    if ((activity.countdownMillis - millisUntilFinished) / 1000L >= 15L) {
      // Elapsed time is the activity's countdownMillis minus the time left, truncated to whole
      // seconds, so 14900 ms elapsed counts as 14 and the view stays hidden. Once shown, the view
      // is not hidden again here.
      ViewUtils.showView(activity.forget_audio_verify);
    }

  }
}
