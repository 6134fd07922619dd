/*
 * Wires SetPassWordLoginActivity's views for ButterKnife. bind finds the password field, the
 * show-password image and the confirm button by id and casts them into the activity's fields. It
 * attaches debouncing listeners that call pass_login_showOnClick and confirm_btnOnClick to the
 * image and the button. unbind nulls the same three fields.
 */
package com.landabex.beike.android.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.landabex.beike.android.R;

public class SetPassWordLoginActivity$$ViewBinder<T extends SetPassWordLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.password_login_edit = finder.castView(finder.findRequiredView(source, R.id.password_login_edit, "field 'password_login_edit'"), R.id.password_login_edit, "field 'password_login_edit'");
    // The view found here serves as both the field's value and the widget that receives the
    // listener.
    view = finder.findRequiredView(source, R.id.pass_login_show, "field 'pass_login_show' and method 'pass_login_showOnClick'");
    target.pass_login_show = finder.castView(view, R.id.pass_login_show, "field 'pass_login_show'");
    view.setOnClickListener(
      new PassShowClickListener(this, target));
    view = finder.findRequiredView(source, R.id.confirm_btn, "field 'confirm_btn' and method 'confirm_btnOnClick'");
    target.confirm_btn = finder.castView(view, R.id.confirm_btn, "field 'confirm_btn'");
    view.setOnClickListener(
      new ConfirmClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.password_login_edit = null;
    target.pass_login_show = null;
    target.confirm_btn = null;
  }
}
