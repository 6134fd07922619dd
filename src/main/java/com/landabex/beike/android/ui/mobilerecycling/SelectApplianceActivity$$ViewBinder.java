/*
 * Looks up the required list view by its resource id, casts it into the activity's mApplicanceList
 * field, and sets that field back to null on unbind.
 */
package com.landabex.beike.android.ui.mobilerecycling;

import android.view.View;

import butterknife.ButterKnife;

import com.landabex.beike.android.R;

public class SelectApplianceActivity$$ViewBinder<T extends SelectApplianceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is absent from the source view hierarchy, the lookup fails and names this field in
    // its message.
    view = finder.findRequiredView(source, R.id.series_applicance_list, "field 'mApplicanceList'");
    target.mApplicanceList = finder.castView(view, R.id.series_applicance_list, "field 'mApplicanceList'");
  }

  @Override public void unbind(T target) {
    target.mApplicanceList = null;
  }
}
