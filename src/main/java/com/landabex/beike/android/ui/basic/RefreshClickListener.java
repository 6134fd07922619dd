/*
 * Debounced click listener that calls the fragment's refresh on each accepted click.
 * DebouncingOnClickListener drops clicks arriving in quick succession, and the stored view binder
 * is not used.
 */
package com.landabex.beike.android.ui.basic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefreshClickListener extends DebouncingOnClickListener {
  private final BasicWebViewFragment$$ViewBinder viewBinder;
  private final BasicWebViewFragment fragment;

  RefreshClickListener(BasicWebViewFragment$$ViewBinder viewBinder, BasicWebViewFragment fragment) {
    this.viewBinder = viewBinder;
    this.fragment = fragment;
  }

  @Override public void doClick(
    View view) {
    fragment.refresh();
  }
}
