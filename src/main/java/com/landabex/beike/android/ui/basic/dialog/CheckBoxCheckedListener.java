/*
 * Forwards a checkbox's checked-state change to the dialog's checkBoxListener, together with that
 * checkbox's index in checkBoxTexts.
 */
package com.landabex.beike.android.ui.basic.dialog;

import android.widget.CompoundButton;

/**
 * 对 CheckBox 监听的具体处理
 */
class CheckBoxCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final DialogParams params;
    final int position;

    CheckBoxCheckedListener(DialogParams params, int position) {
        this.params = params;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The listener is read when each change happens, so one set later on the same params still
        // receives calls.
        if (params.checkBoxListener != null) {
            params.checkBoxListener.onCheckChanged(position, isChecked);
        }
    }
}
