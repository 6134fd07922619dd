package com.landabex.beike.android.utils;

import android.os.CountDownTimer;

/**
 * A CountDownTimer that hands its ticks and its end to a listener.
 */
public class CallbackCountDownTimer extends CountDownTimer {

    private final CountDownListener listener;

    public CallbackCountDownTimer(long millisInFuture, long countDownInterval, CountDownListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        listener.onTick2(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        listener.onFinished();
    }
}
