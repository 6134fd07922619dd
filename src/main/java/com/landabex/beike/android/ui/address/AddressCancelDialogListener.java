/*
 * Dialog button handler that holds a SelectAddressActivity. Its onClick body is empty, so a click
 * runs no code of its own.
 */
package com.landabex.beike.android.ui.address;

import android.content.DialogInterface;

class AddressCancelDialogListener implements DialogInterface.OnClickListener {

    final SelectAddressActivity activity;

    AddressCancelDialogListener(SelectAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
