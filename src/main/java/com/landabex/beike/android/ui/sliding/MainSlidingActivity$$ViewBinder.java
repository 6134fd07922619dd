/*
 * Binds MainSlidingActivity's drawer_layout view into mDrawerLayout, throwing at bind time if the
 * layout lacks that id, and clears it on unbind. openDrawer and closeDrawer depend on this field.
 */
package com.landabex.beike.android.ui.sliding;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.landabex.beike.android.R;

public class MainSlidingActivity$$ViewBinder<T extends MainSlidingActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
  }

  @Override public void unbind(T target) {
    target.mDrawerLayout = null;
  }
}
