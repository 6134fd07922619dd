/*
 * Dialog button handler that opens the address editing screen. It starts the implicit
 * MODIFY_ADDRESS action with the Address serialized to JSON under "key_address". The address
 * captured at construction is the one sent, so each dialog needs its own listener instance.
 */
package com.landabex.beike.android.ui.address;

import android.content.DialogInterface;
import android.content.Intent;

import com.landabex.beike.android.utils.JsonUtil;
import com.belsario.protocol.Address;

class EditAddressClickListener implements DialogInterface.OnClickListener {

    final SelectAddressActivity activity;
    final Address address;

    EditAddressClickListener(SelectAddressActivity activity, Address address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent i = new Intent("com.landabex.beike.android.MODIFY_ADDRESS");
        i.putExtra("key_address", JsonUtil.toJson(address));
        activity.startActivity(i);
    }
}
