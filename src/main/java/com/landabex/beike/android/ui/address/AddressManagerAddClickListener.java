/*
 * Opens the add-address screen through the implicit ADD_ADDRESS action when clicked. The manager
 * activity only serves as the context that starts it.
 */
package com.landabex.beike.android.ui.address;

import android.content.Intent;
import android.view.View;

class AddressManagerAddClickListener implements View.OnClickListener {
  final AddressManagerActivity activity;
  AddressManagerAddClickListener(AddressManagerActivity activity) {
    this.activity = activity;
  }
  @Override public void onClick(View v) {
    Intent intent = new Intent("com.landabex.beike.android.ADD_ADDRESS");
    activity.startActivity(intent);
  }
}
