/*
 * Routes clicks on the behind_bottom_bar view to MainMenuFragment.behind_bottom_barOnclick. The
 * DebouncingOnClickListener base drops rapid repeat clicks before doClick runs.
 */
package com.landabex.beike.android.ui.sliding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BottomBarClickListener extends DebouncingOnClickListener {
  final MainMenuFragment$$ViewBinder binder;
  final MainMenuFragment fragment;

  BottomBarClickListener(MainMenuFragment$$ViewBinder binder, MainMenuFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.behind_bottom_barOnclick();
  }
}
