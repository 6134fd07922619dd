/*
 * Wires the fragment's views from its inflated layout. bind looks up each required view by id,
 * casts it into the matching fragment field, and attaches click listeners that send the photo link
 * and the submit button back into the fragment. unbind clears the view fields, so the fragment
 * keeps no views after its layout goes. bind must run before the fragment reads any of these
 * fields.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.landabex.beike.android.R;

/**
 * Binds the partner application: the form fields, the photo preview, the photo link and the submit
 * button.
 */
public class MainCooperationFragment$$ViewBinder<T extends com.landabex.beike.android.ui.sliding.fragment.MainCooperationFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, so a layout without one of
    // these views fails here at bind time rather than at first use.
    target.nameEdit = finder.castView((View) finder.findRequiredView(source, R.id.cooperation_name, "field 'nameEdit'"), R.id.cooperation_name, "field 'nameEdit'");
    target.mobileEdit = finder.castView((View) finder.findRequiredView(source, R.id.cooperation_mobile, "field 'mobileEdit'"), R.id.cooperation_mobile, "field 'mobileEdit'");
    target.certNoEdit = finder.castView((View) finder.findRequiredView(source, R.id.cooperation_cert_no, "field 'certNoEdit'"), R.id.cooperation_cert_no, "field 'certNoEdit'");
    target.areaEdit = finder.castView((View) finder.findRequiredView(source, R.id.cooperation_area, "field 'areaEdit'"), R.id.cooperation_area, "field 'areaEdit'");
    target.image_view = finder.castView((View) finder.findRequiredView(source, R.id.image_view, "field 'image_view'"), R.id.image_view, "field 'image_view'");
    view = finder.findRequiredView(source, R.id.text_view, "method 'text_viewEvent'");
    // Each click listener gets both this binder and the fragment, so a click on the link reaches
    // the fragment's photo picking.
    view.setOnClickListener(new CooperationTextViewListener(this, target));
    view = finder.findRequiredView(source, R.id.confirm_btn, "method 'confirm_btnEvent'");
    view.setOnClickListener(new CooperationConfirmListener(this, target));
  }

  @Override public void unbind(T target) {
    target.nameEdit = null;
    target.mobileEdit = null;
    target.certNoEdit = null;
    target.areaEdit = null;
    target.image_view = null;
  }
}
