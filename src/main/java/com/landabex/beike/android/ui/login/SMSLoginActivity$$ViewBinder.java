/*
 * Wires SMSLoginActivity's views for ButterKnife. bind looks up each required view in the source
 * by id and casts it into the matching activity field. For four of those views it also installs a
 * debouncing listener that calls the activity's click handler. unbind clears the same six fields
 * so the activity stops holding the views. The description strings are used only in ButterKnife's
 * error message when a view is missing or of the wrong type.
 */
package com.landabex.beike.android.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landabex.beike.android.R;

public class SMSLoginActivity$$ViewBinder<T extends SMSLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is reused: it is first cast into the field and then given the listener, so
    // the field and the listener always refer to the same widget.
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'login'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view.setOnClickListener(
      new LoginClickListener(this, target));
    target.tellPhoneET = finder.castView(finder.findRequiredView(source, R.id.tell_phone, "field 'tellPhoneET'"), R.id.tell_phone, "field 'tellPhoneET'");
    target.codeET = finder.castView(finder.findRequiredView(source, R.id.code, "field 'codeET'"), R.id.code, "field 'codeET'");
    view = finder.findRequiredView(source, R.id.send_code, "field 'sendCodeBtn' and method 'sendCode'");
    target.sendCodeBtn = finder.castView(view, R.id.send_code, "field 'sendCodeBtn'");
    view.setOnClickListener(
      new SendCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.audio_verify, "field 'audioVerifyView' and method 'audioVerify'");
    target.audioVerifyView = finder.castView(view, R.id.audio_verify, "field 'audioVerifyView'");
    view.setOnClickListener(
      new AudioVerifyClickListener(this, target));
    view = finder.findRequiredView(source, R.id.sms_registration_btn, "field 'sms_registration_btn' and method 'registration_btnOnClick'");
    target.sms_registration_btn = finder.castView(view, R.id.sms_registration_btn, "field 'sms_registration_btn'");
    view.setOnClickListener(
      new SmsRegistrationClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.loginBtn = null;
    target.tellPhoneET = null;
    target.codeET = null;
    target.sendCodeBtn = null;
    target.audioVerifyView = null;
    target.sms_registration_btn = null;
  }
}
