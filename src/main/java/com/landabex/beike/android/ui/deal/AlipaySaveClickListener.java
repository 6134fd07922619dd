/*
 * Debounced click handler built with DealDetailActivity$$ViewBinder. It forwards each accepted
 * click to the activity's deal_detail_alipay_text_savebtn, while DebouncingOnClickListener drops
 * clicks that come in quick succession.
 */
package com.landabex.beike.android.ui.deal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlipaySaveClickListener extends DebouncingOnClickListener {
  final DealDetailActivity$$ViewBinder binder;
  final DealDetailActivity activity;

  AlipaySaveClickListener(DealDetailActivity$$ViewBinder binder,
      DealDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(final View v) {
    activity.deal_detail_alipay_text_savebtn();
  }
}
