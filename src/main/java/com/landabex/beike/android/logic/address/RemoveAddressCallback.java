/*
 * Turns the remove-address result into an event posted through AddressLogicImpl. It uses the raw
 * ServiceCallback type, so the response body arrives as Object and is ignored.
 */
package com.landabex.beike.android.logic.address;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;

class RemoveAddressCallback extends ServiceCallback {
    final AddressLogicImpl repository;
    final long addressId;

    RemoveAddressCallback(AddressLogicImpl repository, long addressId) {
        this.repository = repository;
        this.addressId = addressId;
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        this.repository.postCode(335544328);
    }

    @Override
    public void onSuccess(Object o) {
        // The success event carries the id supplied at construction as a Long, so a subscriber
        // knows which address to remove locally. Failure posts only the code 335544328.
        this.repository.postEvent(new ExtraMessage(335544327, Long.valueOf(addressId)));
    }

}
