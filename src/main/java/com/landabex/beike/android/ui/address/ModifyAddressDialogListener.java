/*
 * Dialog button handler for SelectAddressActivity that opens the modify-address screen for one
 * fixed address, passed as JSON under key_address. It ignores which button was pressed and neither
 * dismisses the dialog nor finishes the activity.
 */
package com.landabex.beike.android.ui.address;

import android.content.DialogInterface;
import android.content.Intent;

import com.landabex.beike.android.utils.JsonUtil;
import com.belsario.protocol.Address;

class ModifyAddressDialogListener implements DialogInterface.OnClickListener {
  final SelectAddressActivity activity;
  final Address address;
  ModifyAddressDialogListener(SelectAddressActivity activity, Address address) {
    this.activity = activity;
    this.address = address;
  }
  @Override public void onClick(DialogInterface dialog, int which) {
    // 跳转编辑地址页面
    Intent intent = new Intent("com.landabex.beike.android.MODIFY_ADDRESS");
    String json = JsonUtil.toJson(address);
    intent.putExtra("key_address", json);
    activity.startActivity(intent);
  }
}
