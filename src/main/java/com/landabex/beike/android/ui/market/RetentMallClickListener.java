/*
 * Forwards a click to PaymentSuccessActivity.retent_mall through butterknife's
 * DebouncingOnClickListener, which calls doClick and suppresses rapid repeat clicks.
 */
package com.landabex.beike.android.ui.market;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RetentMallClickListener extends DebouncingOnClickListener {
  final PaymentSuccessActivity$$ViewBinder binder;
  final PaymentSuccessActivity activity;

  RetentMallClickListener(PaymentSuccessActivity$$ViewBinder binder, PaymentSuccessActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.retent_mall();
  }
}
