/*
 * Forwards a click on its view to the add-address activity's submit method and keeps no state of
 * its own.
 */
package com.landabex.beike.android.ui.address;

import android.view.View;

class AddAddressClickListener implements View.OnClickListener {
  final AddAddressActivity activity;
  AddAddressClickListener(AddAddressActivity activity) {
    this.activity = activity;
  }
  @Override public void onClick(View v) {
    activity.submit();
  }
}
