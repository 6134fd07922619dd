package com.landabex.beike.android.utils;

/**
 * Receives the ticks and the end of a CallbackCountDownTimer.
 */
public interface CountDownListener {

    void onTick2(long millisUntilFinished);

    void onFinished();
}
