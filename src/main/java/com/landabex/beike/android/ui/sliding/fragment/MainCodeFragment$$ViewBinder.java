/*
 * Wires MainCodeFragment to its layout: it stores the code input in the target's field and
 * attaches click listeners to the confirm and how-to views, which are not stored.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.landabex.beike.android.R;

/**
 * Binds the promo code screen: the code input, the confirm button and the how-to link.
 */
public class MainCodeFragment$$ViewBinder<T extends com.landabex.beike.android.ui.sliding.fragment.MainCodeFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted text only names the
    // field in that error.
    target.mCodeEditText = finder.castView((View) finder.findRequiredView(source, R.id.code_edit, "field 'mCodeEditText'"), R.id.code_edit, "field 'mCodeEditText'");
    view = finder.findRequiredView(source, R.id.code_confirm, "method 'confirm'");
    view.setOnClickListener(new ConfirmClickListener(this, target));
    view = finder.findRequiredView(source, R.id.code_how_to, "method 'howToCode'");
    view.setOnClickListener(new MainCodeHowToCodeListener(this, target));
  }

  @Override public void unbind(T target) {
    // Only the stored field is cleared; the two click listeners stay on their views.
    target.mCodeEditText = null;
  }
}
