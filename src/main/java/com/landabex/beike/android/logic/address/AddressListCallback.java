/*
 * Turns the outcome of the address-list request into an event posted through the owning
 * AddressLogicImpl. Success posts the list of addresses under code 335544321, and failure posts
 * the ErrorInfo under 335544322.
 */
package com.landabex.beike.android.logic.address;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.belsario.protocol.Address;

import java.util.List;

class AddressListCallback extends ServiceCallback<List<Address>> {
    final AddressLogicImpl repository;

    AddressListCallback(AddressLogicImpl repository) {
        this.repository = repository;
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        this.repository.postEvent(new ExtraMessage(335544322, errorInfo));
    }

    @Override
    public void onSuccess(List<Address> addresses) {
        this.repository.postEvent(new ExtraMessage(335544321, addresses));
    }

}
