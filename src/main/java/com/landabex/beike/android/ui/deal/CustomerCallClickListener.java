/*
 * Debounced click handler built with DealDetailActivity$$ViewBinder that forwards each accepted
 * click to the activity's customerCall; rapid repeat clicks are dropped by its base class.
 */
package com.landabex.beike.android.ui.deal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomerCallClickListener extends DebouncingOnClickListener {
  final DealDetailActivity$$ViewBinder binder;
  final DealDetailActivity activity;

  CustomerCallClickListener(DealDetailActivity$$ViewBinder binder,
      DealDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(final View v) {
    activity.customerCall();
  }
}
