/*
 * Turns the district-list result into an event posted through AddressLogicImpl. Success posts the
 * list of districts under 335544329. Failure posts only the code 335544330, without the ErrorInfo.
 */
package com.landabex.beike.android.logic.address;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.belsario.protocol.District;

import java.util.List;

class DistrictListCallback extends ServiceCallback<List<District>> {
    final AddressLogicImpl repository;

    DistrictListCallback(AddressLogicImpl repository) {
        this.repository = repository;
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        this.repository.postCode(335544330);
    }

    @Override
    public void onSuccess(List<District> districts) {
        this.repository.postEvent(new ExtraMessage(335544329, districts));
    }

}
