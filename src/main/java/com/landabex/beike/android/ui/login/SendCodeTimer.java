/*
 * Countdown for the registration screen's send-code button. While it runs, the button is disabled
 * and shows the remaining seconds; on finish the button is re-enabled and codeSent is cleared. It
 * writes the activity's fields directly, so those views must exist before the timer starts.
 */
package com.landabex.beike.android.ui.login;

import android.os.CountDownTimer;

import com.landabex.beike.android.R;
import com.landabex.beike.android.utils.ViewUtils;

class SendCodeTimer extends CountDownTimer {
    final RegistrationActivity activity;
    private long totalMillis;

    public SendCodeTimer(RegistrationActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        totalMillis = millisInFuture;
    }

    @Override
    public void onFinish() {
        activity.registion_send_code.setText(activity.getResources().getString(R.string.login_verify_send));
        activity.registion_send_code.setEnabled(true);
        activity.codeSent = false;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.registion_send_code.setEnabled(false);
        activity.registion_send_code.setText(activity.getResources().getString(R.string.resend) + "(" + millisUntilFinished / 1000 + " s)");

        // Elapsed whole seconds since the countdown began. For example, 60000 total and 44500
        // remaining gives 15, which reveals the audio verification view; it stays shown on later
        // ticks.
        long finished = (totalMillis - millisUntilFinished) / 1000;
        if (finished >= 15) {
            ViewUtils.showView(activity.registion_audio_verify);
        }
    }
}
