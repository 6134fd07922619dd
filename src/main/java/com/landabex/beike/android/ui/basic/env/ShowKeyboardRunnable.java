/*
 * Toggles the soft keyboard a short while after the IP dialog is shown, using the input method
 * service of the dialog's activity.
 */
package com.landabex.beike.android.ui.basic.env;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {

    final IpDialogClickListener ipDialogListener;

    ShowKeyboardRunnable(IpDialogClickListener ipDialogListener) {
        this.ipDialogListener = ipDialogListener;
    }

    @Override
    public void run() {
        InputMethodManager inputMethodManager = (InputMethodManager) ipDialogListener.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles rather than forces the keyboard, so a keyboard that is already visible
        // would be hidden.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
