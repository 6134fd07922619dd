/*
 * Forwards clicks on the behind_list_item_cooperation entry to
 * MainMenuFragment.slidingCooperation. The DebouncingOnClickListener base filters out rapid
 * repeated clicks first.
 */
package com.landabex.beike.android.ui.sliding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CooperationClickListener extends DebouncingOnClickListener {
  final MainMenuFragment$$ViewBinder binder;
  final MainMenuFragment fragment;

  CooperationClickListener(MainMenuFragment$$ViewBinder binder, MainMenuFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.slidingCooperation();
  }
}
