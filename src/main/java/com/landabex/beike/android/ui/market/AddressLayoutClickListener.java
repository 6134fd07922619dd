/*
 * Forwards a click on the address row to SelectPaymentActivity.address_layout through
 * butterknife's DebouncingOnClickListener, which calls doClick and suppresses rapid repeat clicks.
 */
package com.landabex.beike.android.ui.market;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressLayoutClickListener extends DebouncingOnClickListener {
  final SelectPaymentActivity$$ViewBinder binder;
  final SelectPaymentActivity activity;

  AddressLayoutClickListener(SelectPaymentActivity$$ViewBinder binder, SelectPaymentActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.address_layout();
  }
}
