/*
 * Wires the settings screen's views into a MainSettingFragment. bind looks up each view in the
 * source by id and casts it into the matching target field, and for clickable rows it attaches a
 * debounced listener that calls the fragment's handler method. Some lookups use a literal numeric
 * id and others an R.id constant, but the find call and the cast call always use the same id.
 * unbind only nulls the fields again, so the fields must not be read after unbind.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.landabex.beike.android.R;

public class MainSettingFragment$$ViewBinder<T extends com.landabex.beike.android.ui.sliding.fragment.MainSettingFragment> implements ViewBinder<T> {
  /**
   * The view local is reused for every lookup, while each listener closes over the final target
   * and not over view, so reassigning view does not change which handler a row calls.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description names
    // the field and the method in the error, so a layout missing any of these rows fails at bind
    // time rather than on first use.
    view = finder.findRequiredView(source, 2131558929, "field 'profilePasswordLayout' and method 'profilePasswordLayout'");
    // castView casts to the target field's declared type, LinearLayout here, and reports the
    // description if the view has another type.
    target.profilePasswordLayout = finder.castView(view, 2131558929, "field 'profilePasswordLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.profilePasswordLayout();
        }
      });
    view = finder.findRequiredView(source, 2131558932, "field 'profileFeedback' and method 'feedbackEvent'");
    target.profileFeedback = finder.castView(view, 2131558932, "field 'profileFeedback'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.feedbackEvent();
        }
      });
    view = finder.findRequiredView(source, 2131558931, "field 'profile_AlipayLayout' and method 'profileAlipayClick'");
    target.profile_AlipayLayout = finder.castView(view, 2131558931, "field 'profile_AlipayLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.profileAlipayClick();
        }
      });
    view = finder.findRequiredView(source, 2131558930, "field 'profileAddressManager' and method 'addressMangerEvent'");
    target.profileAddressManager = finder.castView(view, 2131558930, "field 'profileAddressManager'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.addressMangerEvent();
        }
      });
    view = finder.findRequiredView(source, 2131558933, "field 'profileUpdate' and method 'updateEvent'");
    target.profileUpdate = finder.castView(view, 2131558933, "field 'profileUpdate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.updateEvent();
        }
      });
    // The update dot, and further down the divider and the version label, get fields only and no
    // click listener.
    target.profileUpdateDotIV = finder.castView((View) finder.findRequiredView(source, R.id.setting_update_dot, "field 'profileUpdateDotIV'"), R.id.setting_update_dot, "field 'profileUpdateDotIV'");
    view = finder.findRequiredView(source, 2131558935, "field 'profileUserTerms' and method 'userTermsEvent'");
    target.profileUserTerms = finder.castView(view, 2131558935, "field 'profileUserTerms'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.userTermsEvent();
        }
      });
    view = finder.findRequiredView(source, 2131558936, "field 'profileAbout' and method 'aboutEvent'");
    target.profileAbout = finder.castView(view, 2131558936, "field 'profileAbout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.aboutEvent();
        }
      });
    view = finder.findRequiredView(source, 2131558937, "field 'profileCustomerService' and method 'customerServiceEvent'");
    target.profileCustomerService = finder.castView(view, 2131558937, "field 'profileCustomerService'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.customerServiceEvent();
        }
      });
    view = finder.findRequiredView(source, 2131558938, "field 'profileLogout' and method 'logoutEvent'");
    target.profileLogout = finder.castView(view, 2131558938, "field 'profileLogout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.logoutEvent();
        }
      });
    // profileDivider is declared as a plain View, so the found view is assigned without a castView
    // step.
    target.profileDivider = finder.findRequiredView(source, R.id.profile_last_divider, "field 'profileDivider'");
    target.versionName = finder.castView((View) finder.findRequiredView(source, R.id.version_name, "field 'versionName'"), R.id.version_name, "field 'versionName'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views and still hold
   * target until the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.profilePasswordLayout = null;
    target.profileFeedback = null;
    target.profile_AlipayLayout = null;
    target.profileAddressManager = null;
    target.profileUpdate = null;
    target.profileUpdateDotIV = null;
    target.profileUserTerms = null;
    target.profileAbout = null;
    target.profileCustomerService = null;
    target.profileLogout = null;
    target.profileDivider = null;
    target.versionName = null;
  }
}
