/*
 * Forwards a click on the second pay-way row to SelectPaymentActivity.select_pay_way_2_layout
 * through butterknife's DebouncingOnClickListener, which suppresses rapid repeat clicks.
 */
package com.landabex.beike.android.ui.market;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectPayWay2ClickListener extends DebouncingOnClickListener {
  final SelectPaymentActivity$$ViewBinder binder;
  final SelectPaymentActivity activity;

  SelectPayWay2ClickListener(SelectPaymentActivity$$ViewBinder binder, SelectPaymentActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.select_pay_way_2_layout();
  }
}
