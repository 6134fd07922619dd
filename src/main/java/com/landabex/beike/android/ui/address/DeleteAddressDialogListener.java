/*
 * Confirms deletion of one fixed address. Whichever button is pressed, it asks the manager's
 * address logic to remove that address by id, shows a loading message and closes the dialog.
 */
package com.landabex.beike.android.ui.address;

import android.content.DialogInterface;

import com.belsario.protocol.Address;

class DeleteAddressDialogListener implements DialogInterface.OnClickListener {
  final AddressManagerActivity activity;
  final Address address;
  DeleteAddressDialogListener(AddressManagerActivity activity, Address address) {
    this.activity = activity;
    this.address = address;
  }
  @Override public void onClick(DialogInterface dialog, int which) {
    activity.addressLogic.removeAddress(address.getId());
    activity.showLoadingMessage("");
    dialog.dismiss();
  }
}
