/*
 * Change button of the not-allowed city dialog. Its click handler has an empty body, so no city
 * gets selected.
 */
package com.landabex.beike.android.ui.address.view;

import android.content.DialogInterface;

class UnsupportedCityDialogListener implements DialogInterface.OnClickListener {

    final AddressPopupView popup;

    UnsupportedCityDialogListener(AddressPopupView popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
