/*
 * Callbacks that AddressPopupView makes on hide, on a city choice and on a located city.
 */
package com.landabex.beike.android.ui.address.view;

import com.belsario.protocol.City;

public interface OnAddressSelectListener {
    void onHidden();
    void onCitySelected(City city);
    void onLocatedCity(City city);
}
