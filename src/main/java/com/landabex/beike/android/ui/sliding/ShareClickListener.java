/*
 * Forwards clicks on the behind_list_item_share entry to MainMenuFragment.slidingShare. The
 * DebouncingOnClickListener base drops rapid repeat clicks first.
 */
package com.landabex.beike.android.ui.sliding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareClickListener extends DebouncingOnClickListener {
  final MainMenuFragment$$ViewBinder binder;
  final MainMenuFragment fragment;

  ShareClickListener(MainMenuFragment$$ViewBinder binder, MainMenuFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.slidingShare();
  }
}
