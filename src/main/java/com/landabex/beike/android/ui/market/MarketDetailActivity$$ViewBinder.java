/*
 * Connects a MarketDetailActivity to its layout. bind looks up each view by id, casts it to the
 * type of the matching field and stores it on the target. It also wires the exchange button and
 * the mall_to row to the activity's click methods. unbind clears the same nine fields so the
 * activity stops holding views, while the listeners set in bind stay on the views.
 */
package com.landabex.beike.android.ui.market;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.landabex.beike.android.R;

public class MarketDetailActivity$$ViewBinder<T extends com.landabex.beike.android.ui.market.MarketDetailActivity> implements ViewBinder<T> {
  @Override 
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.market_detail_banner, "field 'marketDetailBanner'");
    target.marketDetailBanner = finder.castView(view, R.id.market_detail_banner, "field 'marketDetailBanner'");
    view = finder.findRequiredView(source, R.id.mall_title, "field 'mallTitle'");
    target.mallTitle = finder.castView(view, R.id.mall_title, "field 'mallTitle'");
    view = finder.findRequiredView(source, R.id.mall_cost, "field 'mallCost'");
    target.mallCost = finder.castView(view, R.id.mall_cost, "field 'mallCost'");
    view = finder.findRequiredView(source, R.id.mall_description, "field 'mallBescription'");
    target.mallBescription = finder.castView(view, R.id.mall_description, "field 'mallBescription'");
    view = finder.findRequiredView(source, R.id.frame_view_1, "field 'frameView_1'");
    target.frameView_1 = finder.castView(view, R.id.frame_view_1, "field 'frameView_1'");
    view = finder.findRequiredView(source, R.id.frame_view_2, "field 'frameView_2'");
    target.frameView_2 = finder.castView(view, R.id.frame_view_2, "field 'frameView_2'");
    view = finder.findRequiredView(source, R.id.pay_result_tag_view, "field 'pay_result_tag_view'");
    target.pay_result_tag_view = finder.castView(view, R.id.pay_result_tag_view, "field 'pay_result_tag_view'");
    view = finder.findRequiredView(source, R.id.mall_exchange, "field 'mallExchange' and method 'mall_exchangeOnClick'");
    target.mallExchange = finder.castView(view, R.id.mall_exchange, "field 'mallExchange'");
    // DebouncingOnClickListener ignores further clicks until its reset has been posted on the main
    // thread, so a quick double tap calls the method once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.mall_exchangeOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.mall_to, "field 'mall_to' and method 'mall_toOnClick'");
    target.mall_to = finder.castView(view, R.id.mall_to, "field 'mall_to'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.mall_toOnClick();
        }
      });
  }

  /**
   * Only the fields are set back to null; the views keep their listeners, which still refer to
   * target.
   */
  @Override public void unbind(T target) {
    target.marketDetailBanner = null;
    target.mallTitle = null;
    target.mallCost = null;
    target.mallBescription = null;
    target.frameView_1 = null;
    target.frameView_2 = null;
    target.pay_result_tag_view = null;
    target.mallExchange = null;
    target.mall_to = null;
  }
}
