/*
 * Binds SelectRecycleActivity's four view fields from the layout by id, wires the confirm button,
 * and clears the fields again on unbind. findRequiredView throws if an id is absent, and castView
 * casts the view to the field's type; the quoted strings only name the field in those errors.
 */
package com.landabex.beike.android.ui.mobilerecycling;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.landabex.beike.android.R;

public class SelectRecycleActivity$$ViewBinder<T extends SelectRecycleActivity>
        implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.recycle_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.recycle_label_list, "field 'mListLabelView'");
    target.mListLabelView = finder.castView(view, R.id.recycle_label_list, "field 'mListLabelView'");
    view = finder.findRequiredView(source, R.id.confirm_recycle, "field 'mConfirmRecycleBtn' and method 'confirmRecycle'");
    target.mConfirmRecycleBtn = finder.castView(view, R.id.confirm_recycle, "field 'mConfirmRecycleBtn'");
    // The listener is set on the found view, so tapping confirm calls confirmRecycle through a
    // debounced click.
    view.setOnClickListener(new ConfirmRecycleListener(this, target));
    target.mBottomRecycleView = finder.findRequiredView(source, R.id.recycle_bottom_view, "field 'mBottomRecycleView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mListLabelView = null;
    target.mConfirmRecycleBtn = null;
    target.mBottomRecycleView = null;
  }
}
