/*
 * Wires DealDetailActivity's view fields and click handlers to the views of a layout that already
 * exists. bind looks up each id in source through the ButterKnife Finder, casts the view to the
 * field's type and stores it on the target. Five of those views also get click listeners that call
 * a target method when tapped. unbind sets back to null each field that bind assigned, in the same
 * order, and leaves the listeners on the views. bind must run after the layout is in place, and
 * the target must not read these fields after unbind.
 */
package com.landabex.beike.android.ui.deal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landabex.beike.android.R;

/**
 * Binder for DealDetailActivity and its subclasses; it reaches the package-private fields and
 * public handler methods directly, so it has to stay in the activity's package.
 */
public class DealDetailActivity$$ViewBinder<T extends DealDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Assigns all 35 view fields in layout order; a lookup that fails throws and stops the rest,
     * so one missing id leaves every later field unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted text names the
        // field in that failure so the broken binding can be found.
        view = finder.findRequiredView(source, R.id.deal_detail_loading_layout, "field 'mProgressWheel'");
        // castView converts the found view to the type of mProgressWheel (ProgressWheel); if the
        // layout declares another widget type here the cast fails and the same field name is
        // reported.
        target.mProgressWheel = finder.castView(view, R.id.deal_detail_loading_layout, "field 'mProgressWheel'");
        view = finder.findRequiredView(source, R.id.deal_detail_layout, "field 'mDealDetailLayout'");
        target.mDealDetailLayout = finder.castView(view, R.id.deal_detail_layout, "field 'mDealDetailLayout'");
        view = finder.findRequiredView(source, R.id.deal_detail_money_layout, "field 'mDealDetailMoneyLayout'");
        target.mDealDetailMoneyLayout = finder.castView(view, R.id.deal_detail_money_layout, "field 'mDealDetailMoneyLayout'");
        // The TextView fields from here down are the ones the activity later fills with bean
        // count, money, ids and contact text.
        view = finder.findRequiredView(source, R.id.deal_bean, "field 'mDealBeanTextView'");
        target.mDealBeanTextView = finder.castView(view, R.id.deal_bean, "field 'mDealBeanTextView'");
        view = finder.findRequiredView(source, R.id.deal_money, "field 'mDealMoneyTextView'");
        target.mDealMoneyTextView = finder.castView(view, R.id.deal_money, "field 'mDealMoneyTextView'");
        view = finder.findRequiredView(source, R.id.deal_state_image, "field 'mDealStateImageView'");
        target.mDealStateImageView = finder.castView(view, R.id.deal_state_image, "field 'mDealStateImageView'");
        view = finder.findRequiredView(source, R.id.deal_appraised_ratingBar, "field 'mRatingBar'");
        target.mRatingBar = finder.castView(view, R.id.deal_appraised_ratingBar, "field 'mRatingBar'");
        // R.id.cost is a plain id, not prefixed like the others, so renaming it in the layout must
        // be matched here and in the activity's @Bind.
        view = finder.findRequiredView(source, R.id.cost, "field 'mAppraisedcost'");
        target.mAppraisedcost = finder.castView(view, R.id.cost, "field 'mAppraisedcost'");
        view = finder.findRequiredView(source, R.id.deal_appraised_rate_view, "field 'mAppraisedRateLayout'");
        target.mAppraisedRateLayout = finder.castView(view, R.id.deal_appraised_rate_view, "field 'mAppraisedRateLayout'");
        // Second rating layout; the activity toggles it separately from mAppraisedRateLayout, so
        // both must be bound.
        view = finder.findRequiredView(source, R.id.deal_appraised_rate_view_1, "field 'mAppraisedRateLayout_1'");
        target.mAppraisedRateLayout_1 = finder.castView(view, R.id.deal_appraised_rate_view_1, "field 'mAppraisedRateLayout_1'");
        view = finder.findRequiredView(source, R.id.appraised_textview, "field 'mAppraisedContentTextView'");
        target.mAppraisedContentTextView = finder.castView(view, R.id.appraised_textview, "field 'mAppraisedContentTextView'");
        view = finder.findRequiredView(source, R.id.deal_book_time_title, "field 'mTimeTitleTextView'");
        target.mTimeTitleTextView = finder.castView(view, R.id.deal_book_time_title, "field 'mTimeTitleTextView'");
        view = finder.findRequiredView(source, R.id.deal_book_time, "field 'mTimeDesTextView'");
        target.mTimeDesTextView = finder.castView(view, R.id.deal_book_time, "field 'mTimeDesTextView'");
        view = finder.findRequiredView(source, R.id.deal_recycle_content, "field 'mRecycleContentTextView'");
        target.mRecycleContentTextView = finder.castView(view, R.id.deal_recycle_content, "field 'mRecycleContentTextView'");
        // Bound even though the activity only reads it in initTitleBar and setFieldsEnabled,
        // because a required binding must exist in the layout.
        view = finder.findRequiredView(source, R.id.deal_id, "field 'mDealIdTextView'");
        target.mDealIdTextView = finder.castView(view, R.id.deal_id, "field 'mDealIdTextView'");
        view = finder.findRequiredView(source, R.id.deal_address_name, "field 'mAddressName'");
        target.mAddressName = finder.castView(view, R.id.deal_address_name, "field 'mAddressName'");
        view = finder.findRequiredView(source, R.id.deal_address_phone, "field 'mAddressPhone'");
        target.mAddressPhone = finder.castView(view, R.id.deal_address_phone, "field 'mAddressPhone'");
        view = finder.findRequiredView(source, R.id.deal_address_detail, "field 'mAddressDetail'");
        target.mAddressDetail = finder.castView(view, R.id.deal_address_detail, "field 'mAddressDetail'");
        view = finder.findRequiredView(source, R.id.deal_command, "field 'mCommandTextView'");
        target.mCommandTextView = finder.castView(view, R.id.deal_command, "field 'mCommandTextView'");
        // The container of mCommandTextView; the activity replaces its LayoutParams, which assumes
        // its parent is a LinearLayout.
        view = finder.findRequiredView(source, R.id.deal_command_layout, "field 'mCommandLayout'");
        target.mCommandLayout = finder.castView(view, R.id.deal_command_layout, "field 'mCommandLayout'");
        view = finder.findRequiredView(source, R.id.deal_remark_content, "field 'mRemarkContent'");
        target.mRemarkContent = finder.castView(view, R.id.deal_remark_content, "field 'mRemarkContent'");
        view = finder.findRequiredView(source, R.id.deal_remark_layout, "field 'mRemarkLayout'");
        target.mRemarkLayout = finder.castView(view, R.id.deal_remark_layout, "field 'mRemarkLayout'");
        // remarkLine is declared as a plain View, so the found view is assigned without castView
        // and no type check is needed.
        view = finder.findRequiredView(source, R.id.deal_remark_line, "field 'remarkLine'");
        target.remarkLine = view;
        view = finder.findRequiredView(source, R.id.remark_and_code_layout, "field 'mRemarkAndCodeLayout'");
        target.mRemarkAndCodeLayout = finder.castView(view, R.id.remark_and_code_layout, "field 'mRemarkAndCodeLayout'");
        view = finder.findRequiredView(source, R.id.deal_employ_layout, "field 'mEmployLayout'");
        target.mEmployLayout = finder.castView(view, R.id.deal_employ_layout, "field 'mEmployLayout'");
        view = finder.findRequiredView(source, R.id.deal_employ_name, "field 'mEmployName'");
        target.mEmployName = finder.castView(view, R.id.deal_employ_name, "field 'mEmployName'");
        view = finder.findRequiredView(source, R.id.deal_employ_cose, "field 'mEmployCose'");
        target.mEmployCose = finder.castView(view, R.id.deal_employ_cose, "field 'mEmployCose'");
        // The description lists both the field and the handler because this single lookup serves
        // both the field assignment and the click wiring below.
        view = finder.findRequiredView(source, R.id.deal_dial_view, "field 'mPhoneView' and method 'employCall'");
        target.mPhoneView = finder.castView(view, R.id.deal_dial_view, "field 'mPhoneView'");
        // DebouncingOnClickListener drops a further click that arrives before the current one has
        // been handled, so a double tap starts one call dialog, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is final and captured, so the handler always calls into the activity that
                // was bound, even if this listener outlives unbind.
                target.employCall();
            }
        });
        // Same pattern as the dial view: field assignment plus a debounced click that runs
        // customerCall.
        view = finder.findRequiredView(source, R.id.deal_detail_customer_service, "field 'mCustomerService' and method 'customerCall'");
        target.mCustomerService = finder.castView(view, R.id.deal_detail_customer_service, "field 'mCustomerService'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.customerCall();
            }
        });
        // The EditText whose content decides which dialog text the save handler shows; it gets no
        // listener of its own.
        view = finder.findRequiredView(source, R.id.deal_detail_alipay_text, "field 'deal_detail_alipay_text'");
        target.deal_detail_alipay_text = finder.castView(view, R.id.deal_detail_alipay_text, "field 'deal_detail_alipay_text'");
        // The handler method shares the field's name, so the target has both a Button field and a
        // method called deal_detail_alipay_text_savebtn.
        view = finder.findRequiredView(source, R.id.deal_detail_alipay_text_savebtn, "field 'deal_detail_alipay_text_savebtn' and method 'deal_detail_alipay_text_savebtn'");
        target.deal_detail_alipay_text_savebtn = finder.castView(view, R.id.deal_detail_alipay_text_savebtn, "field 'deal_detail_alipay_text_savebtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deal_detail_alipay_text_savebtn();
            }
        });
        // Layout field and click handler share the name express_address_layout; a tap anywhere on
        // the layout runs the handler.
        view = finder.findRequiredView(source, R.id.express_address_layout, "field 'express_address_layout' and method 'express_address_layout'");
        target.express_address_layout = finder.castView(view, R.id.express_address_layout, "field 'express_address_layout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.express_address_layout();
            }
        });
        // Tapping this icon runs express_icon, which builds and shows the express selection dialog
        // each time.
        view = finder.findRequiredView(source, R.id.express_icon, "field 'express_icon' and method 'express_icon'");
        target.express_icon = finder.castView(view, R.id.express_icon, "field 'express_icon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.express_icon();
            }
        });
        // Portrait view that the activity fills through ImageDisplayHelper when the deal has an
        // employee with a portrait.
        view = finder.findRequiredView(source, R.id.employ_image, "field 'employ_image'");
        target.employ_image = finder.castView(view, R.id.employ_image, "field 'employ_image'");
        // Only bound here; the activity attaches its click listener at runtime in
        // bindSettledState, so no handler is wired in this method.
        view = finder.findRequiredView(source, R.id.deal_pingjia, "field 'mPingjiaBtn'");
        target.mPingjiaBtn = finder.castView(view, R.id.deal_pingjia, "field 'mPingjiaBtn'");
    }

    /**
     * Clears the 35 fields bind assigned so the target stops referencing the views; listeners set
     * in bind stay on the views.
     */
    @Override public void unbind(T target) {
        // After this any use of the fields by the target, such as setLoading or initTitleBar,
        // throws NullPointerException.
        target.mProgressWheel = null;
        target.mDealDetailLayout = null;
        target.mDealDetailMoneyLayout = null;
        target.mDealBeanTextView = null;
        target.mDealMoneyTextView = null;
        target.mDealStateImageView = null;
        target.mRatingBar = null;
        target.mAppraisedcost = null;
        target.mAppraisedRateLayout = null;
        target.mAppraisedRateLayout_1 = null;
        target.mAppraisedContentTextView = null;
        target.mTimeTitleTextView = null;
        target.mTimeDesTextView = null;
        target.mRecycleContentTextView = null;
        target.mDealIdTextView = null;
        target.mAddressName = null;
        target.mAddressPhone = null;
        target.mAddressDetail = null;
        target.mCommandTextView = null;
        target.mCommandLayout = null;
        target.mRemarkContent = null;
        target.mRemarkLayout = null;
        target.remarkLine = null;
        target.mRemarkAndCodeLayout = null;
        target.mEmployLayout = null;
        target.mEmployName = null;
        target.mEmployCose = null;
        target.mPhoneView = null;
        target.mCustomerService = null;
        target.deal_detail_alipay_text = null;
        target.deal_detail_alipay_text_savebtn = null;
        target.express_address_layout = null;
        target.express_icon = null;
        target.employ_image = null;
        target.mPingjiaBtn = null;
    }
}
