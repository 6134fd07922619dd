/*
 * Reacts to the address popup for the home fragment. Hiding the popup turns the title arrow back.
 * Picking a different city updates the title and reloads home data. A located city is passed to
 * the popup only when mAddressPopupView exists.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.text.TextUtils;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.address.view.OnAddressSelectListener;
import com.belsario.protocol.City;

class HomeCityPickerListener implements OnAddressSelectListener {
    final MainHomeFragment fragment;

    HomeCityPickerListener(MainHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHidden() {
        // Animates the title arrow from 180 back to 0 degrees.
        this.fragment.createRotationAnimator(this.fragment.titleMiddleImage, new float[]{180.0f, 0.0f}).start();
    }

    @Override
    public void onCitySelected(City city) {
        // TextUtils.equals treats two nulls as equal, so picking the city already shown skips the
        // title change and the reload.
        if (!TextUtils.equals(city.getName(), this.fragment.cityName)) {
            this.fragment.titleText.setText(this.fragment.getString(R.string.beike_city, city.getName()));
            this.fragment.cityName = city.getName();
            this.fragment.homeLogic.loadHomeData();
        }
    }

    @Override
    public void onLocatedCity(City city) {
        if (this.fragment.mAddressPopupView != null) {
            this.fragment.mAddressPopupView.setLocatedCity(city.getName());
        }
    }
}
