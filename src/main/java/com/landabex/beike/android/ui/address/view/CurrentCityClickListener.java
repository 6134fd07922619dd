/*
 * Current-location box click handler. It passes "HomePage_Location_Click" to ToastUtil.showToast,
 * then selects the located city if updateLocation has supplied one. Otherwise it starts a new
 * location request.
 */
package com.landabex.beike.android.ui.address.view;

import android.view.View;

import com.landabex.beike.android.utils.ToastUtil;

class CurrentCityClickListener implements View.OnClickListener {

    final AddressPopupView popup;

    CurrentCityClickListener(AddressPopupView popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.showToast(popup.getContext(), "HomePage_Location_Click");
        if (popup.location != null) {
            popup.selectCity(popup.location.getCity());
        } else {
            popup.requestLocation();
        }
    }
}
