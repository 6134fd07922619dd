/*
 * Dialog button handler that holds a SelectAddressActivity. Its onClick body is empty, so a click
 * runs no code here.
 */
package com.landabex.beike.android.ui.address;

import android.content.DialogInterface;

class AddressNoopDialogListener implements DialogInterface.OnClickListener {

    final SelectAddressActivity activity;

    AddressNoopDialogListener(SelectAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
