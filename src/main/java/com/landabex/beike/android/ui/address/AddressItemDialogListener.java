/*
 * Handles the option picked in an address item's dialog in the address manager. Option 0 deletes
 * the address at the stored position, and option 1 opens the modify screen with that address
 * serialized as JSON under key_address.
 */
package com.landabex.beike.android.ui.address;

import android.content.DialogInterface;
import android.content.Intent;

import com.landabex.beike.android.utils.JsonUtil;
import com.belsario.protocol.Address;

class AddressItemDialogListener implements DialogInterface.OnClickListener {
  final AddressManagerActivity activity;
  final int position;
  AddressItemDialogListener(AddressManagerActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }
  @Override public void onClick(DialogInterface dialog, int which) {
    // Any other option index does nothing and leaves the dialog open.
    if (which == 0) {
      // position must still index activity.addresses at the moment the option is chosen.
      long addressId = ((Address) activity.addresses.get(position)).getId();
      activity.addressLogic.removeAddress(addressId);
      activity.showLoadingMessage("");
      dialog.dismiss();
    } else if (which == 1) {
      Intent intent = new Intent("com.landabex.beike.android.MODIFY_ADDRESS");
      intent.putExtra("key_address", JsonUtil.toJson(activity.addresses.get(position)));
      activity.startActivity(intent);
      dialog.dismiss();
    }
  }
}
