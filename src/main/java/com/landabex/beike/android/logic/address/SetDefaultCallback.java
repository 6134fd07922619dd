/*
 * Turns the set-default result into an event posted through AddressLogicImpl. It uses the raw
 * ServiceCallback type and ignores the response body.
 */
package com.landabex.beike.android.logic.address;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;

class SetDefaultCallback extends ServiceCallback {
    final AddressLogicImpl repository;
    final long addressId;

    SetDefaultCallback(AddressLogicImpl repository, long addressId) {
        this.repository = repository;
        this.addressId = addressId;
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        this.repository.postEvent(new ExtraMessage(335544332, errorInfo));
    }

    @Override
    public void onSuccess(Object o) {
        // The id is posted as a String, unlike RemoveAddressCallback's Long, so subscribers to
        // 335544331 must read it as text. Failure posts the ErrorInfo under 335544332.
        this.repository.postEvent(new ExtraMessage(335544331, String.valueOf(this.addressId)));
    }

}
