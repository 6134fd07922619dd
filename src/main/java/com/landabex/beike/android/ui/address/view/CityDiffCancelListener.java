/*
 * Cancel button of the city-differs dialog. Its click handler has an empty body, so the selection
 * stays unchanged.
 */
package com.landabex.beike.android.ui.address.view;

import android.content.DialogInterface;

class CityDiffCancelListener implements DialogInterface.OnClickListener {

    final AddressPopupView popup;

    CityDiffCancelListener(AddressPopupView popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
