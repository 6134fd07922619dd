/*
 * Confirm-button handler for deleting one saved address. It asks the activity's addressPresenter
 * to remove the address by id, then shows a loading message with empty text, then dismisses the
 * dialog.
 */
package com.landabex.beike.android.ui.address;

import android.content.DialogInterface;

import com.belsario.protocol.Address;

class SelectAddressDeleteDialogListener implements DialogInterface.OnClickListener {

    final SelectAddressActivity activity;
    final Address address;

    SelectAddressDeleteDialogListener(SelectAddressActivity activity, Address address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.addressPresenter.removeAddress(address.getId());
        activity.showLoadingMessage("");
        dialog.dismiss();
    }
}
