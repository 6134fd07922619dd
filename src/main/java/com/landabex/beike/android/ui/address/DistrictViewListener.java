/*
 * Reacts to the city picker shown inside SelectDistrictActivity. Hiding the picker rotates the
 * activity's rotatingView from 180 back to 0 degrees, and picking a different city shows its name
 * and reloads the districts.
 */
package com.landabex.beike.android.ui.address;

import android.text.TextUtils;

import com.landabex.beike.android.utils.AppPrefs;
import com.landabex.beike.android.ui.address.view.OnAddressSelectListener;
import com.belsario.protocol.City;

class DistrictViewListener implements OnAddressSelectListener {
  final SelectDistrictActivity activity;
  DistrictViewListener(SelectDistrictActivity activity) {
    this.activity = activity;
  }
  @Override public void onHidden() {
    activity.animateRotation(activity.rotatingView, 180F, 0.0F).start();
  }
  @Override public void onCitySelected(City city) {
    // Picking the city already named in currentCity is ignored, so no reload happens.
    if (!TextUtils.equals(city.getName(), activity.currentCity)) {
      activity.showCityName(city.getName());
      // The reload takes its id from the key_city_id preference and uses 1 whenever that value is
      // negative, so -1 becomes 1.
      long cityId = AppPrefs.getLong2("key_city_id");
      activity.presenter.loadDistricts(cityId < 0 ? 1L : cityId);
    }
  }
  @Override public void onLocatedCity(City city) {
  }
}
