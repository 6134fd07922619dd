/*
 * Debounced click handler built with DealDetailActivity$$ViewBinder that forwards each accepted
 * click to the activity's express_address_layout; its base class drops rapid repeat clicks.
 */
package com.landabex.beike.android.ui.deal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExpressAddressClickListener extends DebouncingOnClickListener {
  final DealDetailActivity$$ViewBinder binder;
  final DealDetailActivity activity;

  ExpressAddressClickListener(DealDetailActivity$$ViewBinder binder,
      DealDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(final View v) {
    activity.express_address_layout();
  }
}
