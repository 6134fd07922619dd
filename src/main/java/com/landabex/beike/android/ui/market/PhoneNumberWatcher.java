/*
 * Reacts to each finished edit of the phone field: at exactly 11 characters it starts the
 * activity's firstLoadTask on a new thread and clears the tip, and at any other length it shows a
 * prompt string in a fixed color.
 */
package com.landabex.beike.android.ui.market;

import android.text.Editable;
import android.text.TextWatcher;

import com.landabex.beike.android.R;

class PhoneNumberWatcher implements TextWatcher {
    final SelectPaymentActivity activity;

    PhoneNumberWatcher(SelectPaymentActivity selectPaymentActivity) {
        this.activity = selectPaymentActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Length counts characters, not digits, and each time the text comes back to 11 another
        // thread starts, so deleting and retyping one digit launches a second lookup.
        if (s.length() == 11) {
            new Thread(this.activity.firstLoadTask).start();
            this.activity.phone_tip.setText("");
            this.activity.phone_tip.setTextColor(this.activity.getResources().getColor(R.color.font_color_light_gray));
            return;
        }
        this.activity.phone_tip.setText(R.string.select_payment_text_14);
        this.activity.phone_tip.setTextColor(-65536);
    }
}
