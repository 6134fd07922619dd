/*
 * Implements the shared delegate operations for one activity: slide transitions through
 * overridePendingTransition, a login check against the current user store, and enabling a button
 * only while bound inputs are non-blank. bindInputs attaches an InputWatcher to each input and
 * sets the starting state; the watchers then update the shared inputsValid flag as text changes.
 */
package com.landabex.beike.android.ui.basic;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.account2.CurrentUserStore;
import com.landabex.beike.android.logic.db.model.CurrentUser;

public class DefaultBasicDelegate implements BasicDelegate {
  public DefaultBasicDelegate(Activity activity) {
    this.activity = activity;
  }

  /**
   * Written by bindInputs and every InputWatcher it creates; true only when all bound inputs held
   * non-blank text at the last check.
   */
  boolean inputsValid = true;


  @Override
  public void bindInputs(final Object watcher, final EditText... inputs) {
    // With no inputs or no watcher nothing is bound and no button state changes.
    if (inputs == null || watcher == null) {
      return;
    }

    inputsValid = true;
    for (int i = 0; i < inputs.length; i++) {
      if (inputs[i] == null) {
        // A null input ends binding early: inputs before it keep their watchers, and the button is
        // left unchanged.
        return;
      }
      inputs[i].addTextChangedListener(new InputWatcher(this, inputs, watcher));
      // Example: inputs "abc" and "  " trim to one blank value, so inputsValid is false and the
      // button starts disabled.
      if (TextUtils.isEmpty(inputs[i].getText().toString().trim())) {
        inputsValid = false;
      }
    }

    // Only a Button watcher is enabled or disabled; any other object only receives the listeners.
    if (watcher instanceof Button) {
      ((Button) watcher).setEnabled(inputsValid);
    }
  }

  private Activity activity;

  @Override
  public void enterFromBottom() {
    activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.vertical_static);
  }

  @Override
  public void exitToBottom() {
    activity.overridePendingTransition(R.anim.vertical_static, R.anim.slide_out_to_bottom);
  }

  @Override
  public void slideFromRight() {
    activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
  }

  @Override
  public boolean isLoggedIn() {
    CurrentUser currentUser = CurrentUserStore.getCurrentUser();
    return currentUser != null;
  }
}
