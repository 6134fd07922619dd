/*
 * Binds PasswordLoginActivity's six views to its fields with ButterKnife and routes four of them
 * to click handlers. bind finds each id in source, casts the view to the field type and stores it;
 * a missing id or a wrong view type fails bind with the quoted description. unbind nulls the same
 * six fields.
 */
package com.landabex.beike.android.ui.login;

import android.view.View;

import com.landabex.beike.android.R;

public class PasswordLoginActivity$$ViewBinder<T extends PasswordLoginActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The phone and password fields are only stored; the activity reads their text when login is
    // tapped.
    target.tell_phone = finder.castView(finder.findRequiredView(source, R.id.tell_phone, "field 'tell_phone'"), R.id.tell_phone, "field 'tell_phone'");
    target.password_edit = finder.castView(finder.findRequiredView(source, R.id.password_edit, "field 'password_edit'"), R.id.password_edit, "field 'password_edit'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'login_btnOnClick'");
    target.login_btn = finder.castView(view, R.id.login_btn, "field 'login_btn'");
    // Debouncing ignores a click that arrives while the previous one is still being dispatched, so
    // rapid taps on login are damped before login_btnOnClick runs.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.login_btnOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.registration_btn, "field 'registration_btn' and method 'registration_btnOnClick'");
    target.registration_btn = finder.castView(view, R.id.registration_btn, "field 'registration_btn'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.registration_btnOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.forgot_paw, "field 'forgot_paw' and method 'forgot_pawOnClick'");
    target.forgot_paw = finder.castView(view, R.id.forgot_paw, "field 'forgot_paw'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.forgot_pawOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pass_show, "field 'pass_show' and method 'pass_showOnClick'");
    target.pass_show = finder.castView(view, R.id.pass_show, "field 'pass_show'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.pass_showOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // Nulling the fields lets the activity drop its view references, while the listeners stay on
    // the views.
    target.tell_phone = null;
    target.password_edit = null;
    target.login_btn = null;
    target.registration_btn = null;
    target.forgot_paw = null;
    target.pass_show = null;
  }
}
