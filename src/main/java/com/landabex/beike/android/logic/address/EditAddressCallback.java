/*
 * Turns the edit-address result into an event posted through AddressLogicImpl. Success posts the
 * updated Address under 335544337. Failure posts only the code 335544338, and the ErrorInfo is not
 * passed on.
 */
package com.landabex.beike.android.logic.address;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.belsario.protocol.Address;

class EditAddressCallback extends ServiceCallback<Address> {
    final AddressLogicImpl repository;

    EditAddressCallback(AddressLogicImpl repository) {
        this.repository = repository;
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        this.repository.postCode(335544338);
    }

    @Override
    public void onSuccess(Address address) {
        this.repository.postEvent(new ExtraMessage(335544337, address));
    }

}
