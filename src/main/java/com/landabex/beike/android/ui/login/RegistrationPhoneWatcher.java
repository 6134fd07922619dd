/*
 * Text watcher for the registration phone field that ignores the before and during callbacks and
 * reacts only after each edit.
 */
package com.landabex.beike.android.ui.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-evaluates the send-code button after each edit of the phone.
 */
class RegistrationPhoneWatcher implements TextWatcher {
    final RegistrationActivity activity;

    RegistrationPhoneWatcher(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The enabled rule itself lives in the activity's updateSendButton; this only makes sure
        // it runs on each change, deletions included.
        activity.updateSendButton();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
