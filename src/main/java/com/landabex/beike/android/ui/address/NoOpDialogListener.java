/*
 * Dialog button handler for SelectAddressActivity whose click does nothing. It is used where the
 * dialog only informs the user.
 */
package com.landabex.beike.android.ui.address;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
  final SelectAddressActivity activity;
  NoOpDialogListener(SelectAddressActivity activity) {
    this.activity = activity;
  }
  @Override public void onClick(DialogInterface dialog, int which) {
  }
}
