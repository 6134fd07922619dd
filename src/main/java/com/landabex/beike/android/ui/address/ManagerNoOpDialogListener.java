/*
 * Dialog button handler for the address manager whose click does nothing. Any closing is left to
 * the dialog itself.
 */
package com.landabex.beike.android.ui.address;

import android.content.DialogInterface;

class ManagerNoOpDialogListener implements DialogInterface.OnClickListener {
  final AddressManagerActivity activity;
  ManagerNoOpDialogListener(AddressManagerActivity activity) {
    this.activity = activity;
  }
  @Override public void onClick(DialogInterface dialog, int which) {
  }
}
