/*
 * Butter Knife view binder for SelectDistrictActivity. bind looks up the required
 * district_select_list view and stores it in mListView, failing if the view is missing. unbind
 * clears the field again.
 */
package com.landabex.beike.android.ui.address;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.landabex.beike.android.R;

public class SelectDistrictActivity$$ViewBinder<T extends com.landabex.beike.android.ui.address.SelectDistrictActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.district_select_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.district_select_list, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
