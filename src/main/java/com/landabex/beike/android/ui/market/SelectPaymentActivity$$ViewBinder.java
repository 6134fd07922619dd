/*
 * Connects SelectPaymentActivity's annotated fields and click handlers to its layout. bind finds
 * each of twenty views by id in the source, casts each to its field's type and stores it on the
 * target. For six of those views it also attaches a listener that calls back into the target.
 * unbind clears the same twenty fields, so bind must run after the layout exists, and the fields
 * are null again after unbind.
 */
package com.landabex.beike.android.ui.market;

import android.view.View;

import butterknife.ButterKnife;

import com.landabex.beike.android.R;

/**
 * T may be SelectPaymentActivity or any subclass, since only fields and methods declared there are
 * touched.
 */
public class SelectPaymentActivity$$ViewBinder<T extends SelectPaymentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is passed unchanged to every lookup, and target is the object whose fields receive the
   * views.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these ids stops binding at that view. castView likewise reports a wrong view
    // type using its description.
    view = finder.findRequiredView(source, R.id.award_image, "field 'award_image'");
    target.award_image = finder.castView(view, R.id.award_image, "field 'award_image'");
    view = finder.findRequiredView(source, R.id.award_title, "field 'award_title'");
    target.award_title = finder.castView(view, R.id.award_title, "field 'award_title'");
    view = finder.findRequiredView(source, R.id.award_payment, "field 'award_payment'");
    target.award_payment = finder.castView(view, R.id.award_payment, "field 'award_payment'");
    // When a field and a click method share a view, the description names both, so one error
    // message covers either use.
    view = finder.findRequiredView(source, R.id.address_layout, "field 'address_layout' and method 'address_layout'");
    target.address_layout = finder.castView(view, R.id.address_layout, "field 'address_layout'");
    // The listener attaches to view right after the cast, before view is reassigned by the next
    // lookup; moving it below the next findRequiredView would wire the wrong view. The binder and
    // the target are both handed over so the listener can call target.address_layout.
    view.setOnClickListener(new AddressLayoutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.address_null, "field 'address_null'");
    target.address_null = finder.castView(view, R.id.address_null, "field 'address_null'");
    view = finder.findRequiredView(source, R.id.deal_address_name, "field 'deal_address_name'");
    target.deal_address_name = finder.castView(view, R.id.deal_address_name, "field 'deal_address_name'");
    view = finder.findRequiredView(source, R.id.deal_address_phone, "field 'deal_address_phone'");
    target.deal_address_phone = finder.castView(view, R.id.deal_address_phone, "field 'deal_address_phone'");
    view = finder.findRequiredView(source, R.id.deal_address_detail, "field 'deal_address_detail'");
    target.deal_address_detail = finder.castView(view, R.id.deal_address_detail, "field 'deal_address_detail'");
    view = finder.findRequiredView(source, R.id.iphone_number_layout, "field 'iphone_number_layout'");
    target.iphone_number_layout = finder.castView(view, R.id.iphone_number_layout, "field 'iphone_number_layout'");
    view = finder.findRequiredView(source, R.id.phone_number, "field 'phone_number'");
    target.phone_number = finder.castView(view, R.id.phone_number, "field 'phone_number'");
    view = finder.findRequiredView(source, R.id.phone_tip, "field 'phone_tip'");
    target.phone_tip = finder.castView(view, R.id.phone_tip, "field 'phone_tip'");
    view = finder.findRequiredView(source, R.id.pay_way_layout, "field 'pay_way_layout'");
    target.pay_way_layout = finder.castView(view, R.id.pay_way_layout, "field 'pay_way_layout'");
    view = finder.findRequiredView(source, R.id.select_pay_way_1_layout, "field 'select_pay_way_1_layout' and method 'select_pay_way_1_layout'");
    target.select_pay_way_1_layout = finder.castView(view, R.id.select_pay_way_1_layout, "field 'select_pay_way_1_layout'");
    // Each pay-way row gets its own listener instance, built the same way and attached before view
    // is reused.
    view.setOnClickListener(new SelectPayWay1ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.select_pay_way_1, "field 'select_pay_way_1'");
    target.select_pay_way_1 = finder.castView(view, R.id.select_pay_way_1, "field 'select_pay_way_1'");
    view = finder.findRequiredView(source, R.id.select_pay_way_2_layout, "field 'select_pay_way_2_layout' and method 'select_pay_way_2_layout'");
    target.select_pay_way_2_layout = finder.castView(view, R.id.select_pay_way_2_layout, "field 'select_pay_way_2_layout'");
    view.setOnClickListener(new SelectPayWay2ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.select_pay_way_2, "field 'select_pay_way_2'");
    target.select_pay_way_2 = finder.castView(view, R.id.select_pay_way_2, "field 'select_pay_way_2'");
    view = finder.findRequiredView(source, R.id.select_pay_way_3_layout, "field 'select_pay_way_3_layout' and method 'select_pay_way_3_layout'");
    target.select_pay_way_3_layout = finder.castView(view, R.id.select_pay_way_3_layout, "field 'select_pay_way_3_layout'");
    view.setOnClickListener(new SelectPayWay3ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.select_pay_way_3, "field 'select_pay_way_3'");
    target.select_pay_way_3 = finder.castView(view, R.id.select_pay_way_3, "field 'select_pay_way_3'");
    view = finder.findRequiredView(source, R.id.confirm_recharge, "field 'confirm_recharge' and method 'confirm_recharge'");
    target.confirm_recharge = finder.castView(view, R.id.confirm_recharge, "field 'confirm_recharge'");
    // The recharge button and the customer-service text get their own listener classes,
    // constructed with the binder and the target like the others.
    view.setOnClickListener(new RechargeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.deal_detail_customer_service, "field 'deal_detail_customer_service' and method 'customerCall'");
    target.deal_detail_customer_service = finder.castView(view, R.id.deal_detail_customer_service, "field 'deal_detail_customer_service'");
    view.setOnClickListener(new CustomerCallClickListener(this, target));
  }

  /**
   * Only the field references are cleared here; the listeners stay attached to the views
   * themselves. Every field that bind sets is nulled, so a new binding in bind needs a matching
   * line here.
   */
  @Override public void unbind(T target) {
    target.award_image = null;
    target.award_title = null;
    target.award_payment = null;
    target.address_layout = null;
    target.address_null = null;
    target.deal_address_name = null;
    target.deal_address_phone = null;
    target.deal_address_detail = null;
    target.iphone_number_layout = null;
    target.phone_number = null;
    target.phone_tip = null;
    target.pay_way_layout = null;
    target.select_pay_way_1_layout = null;
    target.select_pay_way_1 = null;
    target.select_pay_way_2_layout = null;
    target.select_pay_way_2 = null;
    target.select_pay_way_3_layout = null;
    target.select_pay_way_3 = null;
    target.confirm_recharge = null;
    target.deal_detail_customer_service = null;
  }
}
