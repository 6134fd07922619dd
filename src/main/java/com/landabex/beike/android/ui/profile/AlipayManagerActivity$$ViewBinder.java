/*
 * Binder that puts the account input and the confirm button of the Alipay screen into the
 * activity's fields, and clears them again on unbind.
 */
package com.landabex.beike.android.ui.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.landabex.beike.android.R;

public class AlipayManagerActivity$$ViewBinder<T extends com.landabex.beike.android.ui.profile.AlipayManagerActivity> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
      // findRequiredView is used for both ids, so the layout must contain them; the quoted string
      // names the field in the failure message.
      view = finder.findRequiredView(source, R.id.alipay_acount_edit, "field 'alipay_acount_edit'");
      target.alipay_acount_edit = finder.castView(view, R.id.alipay_acount_edit, "field 'alipay_acount_edit'");
      view = finder.findRequiredView(source, R.id.confirm_btn, "field 'confirm_btn'");
      target.confirm_btn = finder.castView(view, R.id.confirm_btn, "field 'confirm_btn'");
  }

  @Override
  public void unbind(T target) {
      // Clearing the fields drops the activity's references to the views.
      target.alipay_acount_edit = null;
      target.confirm_btn = null;
  }
}
