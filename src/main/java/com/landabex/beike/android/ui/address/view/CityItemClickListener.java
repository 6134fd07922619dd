/*
 * Grid item click handler. When the popup's city list has an entry at the position, that entry's
 * id is passed as text with the key "HomePage_City_Click_id" to ToastUtil.showToastCustom. The
 * city with the same index in cityNames is then selected.
 */
package com.landabex.beike.android.ui.address.view;

import android.view.View;
import android.widget.AdapterView;

import com.landabex.beike.android.utils.ToastUtil;

class CityItemClickListener implements AdapterView.OnItemClickListener {

    final AddressPopupView popup;

    CityItemClickListener(AddressPopupView popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (null != popup.cities && null != popup.cities.get(position)) {
            ToastUtil.showToastCustom(popup.getContext(), "HomePage_City_Click_id", popup
                    .cities.get(position).getId()
                    + "");
        }
        popup.selectCity(popup.cityNames.get(position));
    }
}
