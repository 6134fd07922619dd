/*
 * Forwards clicks on the behind_list_item_list entry to MainMenuFragment.slidingOrderList. The
 * DebouncingOnClickListener base drops rapid repeat clicks first.
 */
package com.landabex.beike.android.ui.sliding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderListClickListener extends DebouncingOnClickListener {
  final MainMenuFragment$$ViewBinder binder;
  final MainMenuFragment fragment;

  OrderListClickListener(MainMenuFragment$$ViewBinder binder, MainMenuFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.slidingOrderList();
  }
}
