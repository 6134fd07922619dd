/*
 * Forwards a click to the MainCodeFragment passed in by calling its confirm method; the
 * ButterKnife DebouncingOnClickListener base drops rapid repeat clicks before doClick runs.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickListener extends DebouncingOnClickListener {
  final MainCodeFragment$$ViewBinder binder;

final MainCodeFragment fragment;

  ConfirmClickListener(MainCodeFragment$$ViewBinder binder, MainCodeFragment fragment) {
    this.binder = binder;
this.fragment = fragment;
  }

  @Override public void doClick(View p0) {
    fragment.confirm();
  }
}
