/*
 * Wires AddressManagerActivity's mListView and mNullView fields to the views with ids address_list
 * and address_null_view in bind, and clears both references in unbind.
 */
package com.landabex.beike.android.ui.address;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.landabex.beike.android.R;

public class AddressManagerActivity$$ViewBinder<T extends AddressManagerActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the view is absent from the layout.
    view = finder.findRequiredView(source, R.id.address_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.address_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.address_null_view, "field 'mNullView'");
    target.mNullView = view;
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mNullView = null;
  }
}
