/*
 * Butter Knife view binder for SelectAddressActivity. bind looks up the required address_list view
 * and stores it in mListView, failing if the view is missing. unbind clears the field again.
 */
package com.landabex.beike.android.ui.address;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.landabex.beike.android.R;

public class SelectAddressActivity$$ViewBinder<T extends com.landabex.beike.android.ui.address.SelectAddressActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.address_list, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
