/*
 * Debounced click handler for the confirm button, wired up by the view binder. It calls
 * SelectRecycleActivity.confirmRecycle(), which checks the selection before moving on.
 */
package com.landabex.beike.android.ui.mobilerecycling;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmRecycleListener extends DebouncingOnClickListener {
  final SelectRecycleActivity$$ViewBinder binder;
  final SelectRecycleActivity activity;
  ConfirmRecycleListener(SelectRecycleActivity$$ViewBinder binder, SelectRecycleActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.confirmRecycle();
  }
}
