/*
 * Sends clicks on the behind_list_item_code entry to MainMenuFragment.slidingCode. Its
 * DebouncingOnClickListener base filters out rapid repeat clicks first.
 */
package com.landabex.beike.android.ui.sliding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CodeClickListener extends DebouncingOnClickListener {
  final MainMenuFragment$$ViewBinder binder;
  final MainMenuFragment fragment;

  CodeClickListener(MainMenuFragment$$ViewBinder binder, MainMenuFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.slidingCode();
  }
}
