/*
 * Debounced click handler that calls SelectAddressTimeActivity.link(). A second tap that arrives
 * while the first is still being debounced is dropped.
 */
package com.landabex.beike.android.ui.mobilerecycling;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LinkClickListener extends DebouncingOnClickListener {
  final SelectAddressTimeActivity$$ViewBinder binder;
  final SelectAddressTimeActivity activity;
  LinkClickListener(SelectAddressTimeActivity$$ViewBinder binder, SelectAddressTimeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.link();
  }
}
