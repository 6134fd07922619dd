/*
 * Connects RegistrationActivity's eight views to its fields and sends five of them to click
 * handlers, using ButterKnife. bind looks up each id in source, casts the view to the field's
 * declared type and stores it on target, failing with the quoted description when an id is
 * missing. Three handler methods share the name of their field, which Java allows because fields
 * and methods have separate namespaces. unbind nulls all eight fields.
 */
package com.landabex.beike.android.ui.login;

import android.view.View;

import com.landabex.beike.android.R;

public class RegistrationActivity$$ViewBinder<T extends RegistrationActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.registion_tell_phone = finder.castView(finder.findRequiredView(source, R.id.registion_tell_phone, "field 'registion_tell_phone'"), R.id.registion_tell_phone, "field 'registion_tell_phone'");
    target.registion_code = finder.castView(finder.findRequiredView(source, R.id.registion_code, "field 'registion_code'"), R.id.registion_code, "field 'registion_code'");
    // The same View is used as the field value and as the click source.
    // target.registion_send_code() here is the handler method, not the Button field of the same
    // name.
    view = finder.findRequiredView(source, R.id.registion_send_code, "field 'registion_send_code' and method 'registion_send_code'");
    target.registion_send_code = finder.castView(view, R.id.registion_send_code, "field 'registion_send_code'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.registion_send_code();
      }
    });
    target.registion_password = finder.castView(finder.findRequiredView(source, R.id.registion_password, "field 'registion_password'"), R.id.registion_password, "field 'registion_password'");
    view = finder.findRequiredView(source, R.id.registion_pass_show, "field 'registion_pass_show' and method 'registion_pass_show'");
    target.registion_pass_show = finder.castView(view, R.id.registion_pass_show, "field 'registion_pass_show'");
    // Debouncing drops a click that arrives while the previous one is still being dispatched,
    // damping fast repeat taps.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.registion_pass_show();
      }
    });
    view = finder.findRequiredView(source, R.id.registion_login_btn, "field 'registion_login_btn' and method 'registion_login_btn'");
    target.registion_login_btn = finder.castView(view, R.id.registion_login_btn, "field 'registion_login_btn'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.registion_login_btn();
      }
    });
    // The link and the audio verification view call handlers whose names differ from their fields:
    // registion_linkOnClick and audioVerify.
    view = finder.findRequiredView(source, R.id.registion_link, "field 'registion_link' and method 'registion_linkOnClick'");
    target.registion_link = finder.castView(view, R.id.registion_link, "field 'registion_link'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.registion_linkOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.registion_audio_verify, "field 'registion_audio_verify' and method 'audioVerify'");
    target.registion_audio_verify = finder.castView(view, R.id.registion_audio_verify, "field 'registion_audio_verify'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.audioVerify();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the listeners stay attached to the views.
    target.registion_tell_phone = null;
    target.registion_code = null;
    target.registion_send_code = null;
    target.registion_password = null;
    target.registion_pass_show = null;
    target.registion_login_btn = null;
    target.registion_link = null;
    target.registion_audio_verify = null;
  }
}
