/*
 * Forwards clicks on the menu_frame_background layout to
 * MainMenuFragment.menuFrameBackgroundOnclick. The DebouncingOnClickListener base filters out
 * rapid repeat clicks first.
 */
package com.landabex.beike.android.ui.sliding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuFrameClickListener extends DebouncingOnClickListener {
  final MainMenuFragment$$ViewBinder binder;
  final MainMenuFragment fragment;

  MenuFrameClickListener(MainMenuFragment$$ViewBinder binder, MainMenuFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.menuFrameBackgroundOnclick();
  }
}
