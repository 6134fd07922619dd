/*
 * Binds six views of the set-password screen into SetPassWordActivity fields. The show-password
 * icon and the forgot-password link also get debounced listeners that call back into the activity.
 * unbind clears all six fields.
 */
package com.landabex.beike.android.ui.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.landabex.beike.android.R;

public class SetPassWordActivity$$ViewBinder<T extends com.landabex.beike.android.ui.profile.SetPassWordActivity> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
      view = finder.findRequiredView(source, R.id.password_edit_old, "field 'password_edit_old'");
      target.password_edit_old = finder.castView(view, R.id.password_edit_old, "field 'password_edit_old'");
      view = finder.findRequiredView(source, R.id.password_edit, "field 'password_edit'");
      target.password_edit = finder.castView(view, R.id.password_edit, "field 'password_edit'");
      // The description names both the field and the method because this view also receives
      // SetPassWordShowListener, which calls pass_showOnClick.
      view = finder.findRequiredView(source, R.id.pass_show, "field 'pass_show' and method 'pass_showOnClick'");
      target.pass_show = finder.castView(view, R.id.pass_show, "field 'pass_show'");
      view.setOnClickListener(new SetPassWordShowListener(this, target));
      // These two views get no listener; the activity switches their visibility by whether the
      // user already has a password.
      view = finder.findRequiredView(source, R.id.set_pass_text, "field 'set_pass_text'");
      target.set_pass_text = finder.castView(view, R.id.set_pass_text, "field 'set_pass_text'");
      view = finder.findRequiredView(source, R.id.set_pass_layout, "field 'set_pass_layout'");
      target.set_pass_layout = finder.castView(view, R.id.set_pass_layout, "field 'set_pass_layout'");
      // The link gets ForgotPasswordListener even when the activity later hides it, so its
      // visibility alone decides whether it can be tapped.
      view = finder.findRequiredView(source, R.id.forgot_paw, "field 'forgot_paw' and method 'forgot_pawOnClick'");
      target.forgot_paw = finder.castView(view, R.id.forgot_paw, "field 'forgot_paw'");
      view.setOnClickListener(new ForgotPasswordListener(this, target));
  }

  @Override
  public void unbind(T target) {
      // Clearing the fields drops the activity's view references; the click listeners stay on the
      // views.
      target.password_edit_old = null;
      target.password_edit = null;
      target.pass_show = null;
      target.set_pass_text = null;
      target.set_pass_layout = null;
      target.forgot_paw = null;
  }
}
