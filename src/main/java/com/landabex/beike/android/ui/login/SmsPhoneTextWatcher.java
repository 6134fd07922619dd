/*
 * Text watcher on the SMS login phone field that recomputes the send-code button's enabled state
 * after every edit.
 */
package com.landabex.beike.android.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Enables the send-code button while a phone is typed and no countdown runs.
 */
class SmsPhoneTextWatcher implements TextWatcher {
    final SMSLoginActivity activity;

    SmsPhoneTextWatcher(SMSLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both conditions must hold: typing "138" during a countdown leaves the button disabled,
        // and a null or empty phone disables it even when no countdown runs.
        activity.sendCodeBtn.setEnabled(!TextUtils.isEmpty(activity.getPhone()) && !activity.isCounting);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
