/*
 * An event that carries a LocationInfo as its data; its code stays at the BaseMessage default of
 * -1.
 */
package com.landabex.beike.android.logic.message2;

import com.landabex.beike.android.ui.address.LocationInfo;

public class AddressMessage extends BaseMessage {

    public AddressMessage(LocationInfo locationInfo) {
        data = locationInfo;
    }

}
