/*
 * On click, calls the address manager's initTitleBar to set up its title bar again. It does not
 * finish the activity.
 */
package com.landabex.beike.android.ui.address;

import android.view.View;

class AddressManagerBackClickListener implements View.OnClickListener {
  final AddressManagerActivity activity;
  AddressManagerBackClickListener(AddressManagerActivity activity) {
    this.activity = activity;
  }
  @Override public void onClick(View v) {
    activity.initTitleBar();
  }
}
