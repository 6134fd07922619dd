package com.landabex.beike.android.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Enables the send-code button while a phone is typed (or prefilled) and no code is pending.
 */
class ForgetPasswordPhoneWatcher implements TextWatcher {
    final ForgetPasswordActivity activity;

    ForgetPasswordPhoneWatcher(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.forget_send_code.setEnabled(!TextUtils.isEmpty(activity.getPhone()) && !activity.codeSent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
