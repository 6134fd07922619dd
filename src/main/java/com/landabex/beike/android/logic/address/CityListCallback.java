/*
 * Turns the supported-city lookup result into an event posted through the owning AddressLogicImpl.
 * Success posts the list of cities under 335544335, and failure posts the ErrorInfo under
 * 335544336.
 */
package com.landabex.beike.android.logic.address;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.belsario.protocol.City;

import java.util.List;

class CityListCallback extends ServiceCallback<List<City>> {
    final AddressLogicImpl repository;

    CityListCallback(AddressLogicImpl repository) {
        this.repository = repository;
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        this.repository.postEvent(new ExtraMessage(335544336, errorInfo));
    }

    @Override
    public void onSuccess(List<City> cities) {
        this.repository.postEvent(new ExtraMessage(335544335, cities));
    }

}
