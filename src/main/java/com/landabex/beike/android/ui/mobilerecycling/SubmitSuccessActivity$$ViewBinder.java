/*
 * Binds the success screen's icon and three text views by id and clears them on unbind. Each
 * findRequiredView throws if its id is absent from the layout, and castView casts the found view
 * to the field's type; the quoted strings only label the field in those errors. No click listeners
 * are wired here.
 */
package com.landabex.beike.android.ui.mobilerecycling;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.landabex.beike.android.R;

public class SubmitSuccessActivity$$ViewBinder<T extends SubmitSuccessActivity>
        implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_icon, "field 'image_icon'");
    target.image_icon = finder.castView(view, R.id.image_icon, "field 'image_icon'");
    view = finder.findRequiredView(source, R.id.text_view, "field 'text_view'");
    target.text_view = finder.castView(view, R.id.text_view, "field 'text_view'");
    view = finder.findRequiredView(source, R.id.text_phone, "field 'text_phone'");
    target.text_phone = finder.castView(view, R.id.text_phone, "field 'text_phone'");
    view = finder.findRequiredView(source, R.id.text_alipay, "field 'text_alipay'");
    target.text_alipay = finder.castView(view, R.id.text_alipay, "field 'text_alipay'");
  }

  @Override public void unbind(T target) {
    target.image_icon = null;
    target.text_view = null;
    target.text_phone = null;
    target.text_alipay = null;
  }
}
