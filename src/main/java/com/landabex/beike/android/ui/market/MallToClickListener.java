/*
 * Forwards a click to MarketDetailActivity.mall_toOnClick through butterknife's
 * DebouncingOnClickListener, which calls doClick and suppresses rapid repeat clicks.
 */
package com.landabex.beike.android.ui.market;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MallToClickListener extends DebouncingOnClickListener {
  final MarketDetailActivity$$ViewBinder binder;
  final MarketDetailActivity activity;

  MallToClickListener(MarketDetailActivity$$ViewBinder binder, MarketDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.mall_toOnClick();
  }
}
