/*
 * Change button of the city-differs dialog. It selects the city at the index captured when the
 * dialog was built, using its name from cityNames.
 */
package com.landabex.beike.android.ui.address.view;

import android.content.DialogInterface;

class ChangeCityDialogListener implements DialogInterface.OnClickListener {

    final AddressPopupView popup;
    final int position;
    ChangeCityDialogListener(AddressPopupView popup, int position) {
        this.popup = popup;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        popup.selectCity(popup.cityNames.get(position));
    }
}
