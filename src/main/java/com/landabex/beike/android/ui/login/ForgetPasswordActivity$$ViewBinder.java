/*
 * Wires the views of ForgetPasswordActivity's layout into its fields and routes four of them to
 * click handlers, using ButterKnife. bind looks up each view by id in source, casts it to the
 * declared field type and stores it on target. unbind clears the same seven fields. bind needs the
 * layout to exist already, and unbind should run before the views are dropped so that no field
 * keeps pointing at an old view.
 */
package com.landabex.beike.android.ui.login;

import android.view.View;

import com.landabex.beike.android.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout, so every
    // id here must exist. The same view object then serves as both the field value and the click
    // source.
    view = finder.findRequiredView(source, R.id.forget_login_btn, "field 'forget_login_btn' and method 'forget_login_btnOnClick'");
    target.forget_login_btn = finder.castView(view, R.id.forget_login_btn, "field 'forget_login_btn'");
    // DebouncingOnClickListener ignores a click that arrives while the previous click is still
    // being dispatched, which damps fast repeat taps before forget_login_btnOnClick runs.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.forget_login_btnOnClick();
      }
    });
    // These three input fields get no listener; the activity reads their text only when a button
    // handler needs it.
    target.forget_tell_phone = finder.castView(finder.findRequiredView(source, R.id.forget_tell_phone, "field 'forget_tell_phone'"), R.id.forget_tell_phone, "field 'forget_tell_phone'");
    target.forget_code = finder.castView(finder.findRequiredView(source, R.id.forget_code, "field 'forget_code'"), R.id.forget_code, "field 'forget_code'");
    target.forget_password = finder.castView(finder.findRequiredView(source, R.id.forget_password, "field 'forget_password'"), R.id.forget_password, "field 'forget_password'");
    view = finder.findRequiredView(source, R.id.forget_send_code, "field 'forget_send_code' and method 'forgetSendCodeOnClick'");
    target.forget_send_code = finder.castView(view, R.id.forget_send_code, "field 'forget_send_code'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.forgetSendCodeOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.forget_audio_verify, "field 'forget_audio_verify' and method 'forget_audio_verifyOnClick'");
    target.forget_audio_verify = finder.castView(view, R.id.forget_audio_verify, "field 'forget_audio_verify'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.forget_audio_verifyOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.forget_pass_show, "field 'forget_pass_show' and method 'forget_pass_showOnClick'");
    target.forget_pass_show = finder.castView(view, R.id.forget_pass_show, "field 'forget_pass_show'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.forget_pass_showOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the fields are nulled here; the click listeners set in bind stay attached to the views
    // themselves.
    target.forget_login_btn = null;
    target.forget_tell_phone = null;
    target.forget_code = null;
    target.forget_password = null;
    target.forget_send_code = null;
    target.forget_audio_verify = null;
    target.forget_pass_show = null;
  }
}
