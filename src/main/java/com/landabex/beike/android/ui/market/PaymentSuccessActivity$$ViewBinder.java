/*
 * Binds a PaymentSuccessActivity to its layout. The award name text, the return button and the
 * customer service text are looked up by id and stored on the activity. The two clickable views
 * call the methods of the same names through debounced listeners, and unbind only clears the three
 * fields.
 */
package com.landabex.beike.android.ui.market;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.landabex.beike.android.R;

public class PaymentSuccessActivity$$ViewBinder<T extends com.landabex.beike.android.ui.market.PaymentSuccessActivity> implements ViewBinder<T> {
  @Override 
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.award_name, "field 'award_name'");
    target.award_name = finder.castView(view, R.id.award_name, "field 'award_name'");
    view = finder.findRequiredView(source, R.id.retent_mall, "field 'retent_mall' and method 'retent_mall'");
    target.retent_mall = finder.castView(view, R.id.retent_mall, "field 'retent_mall'");
    // The listener is debounced, so a fast double tap on the button starts the main screen once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.retent_mall();
        }
      });
    view = finder.findRequiredView(source, R.id.deal_detail_customer_service, "field 'deal_detail_customer_service' and method 'deal_detail_customer_service'");
    target.deal_detail_customer_service = finder.castView(view, R.id.deal_detail_customer_service, "field 'deal_detail_customer_service'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.deal_detail_customer_service();
        }
      });
  }

  @Override public void unbind(T target) {
    target.award_name = null;
    target.retent_mall = null;
    target.deal_detail_customer_service = null;
  }
}
