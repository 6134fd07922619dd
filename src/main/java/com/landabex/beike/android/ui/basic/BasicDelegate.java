/*
 * Shared transition, login-check and input-binding operations that activities and fragments
 * forward to one implementation.
 */
package com.landabex.beike.android.ui.basic;

import android.widget.EditText;

interface BasicDelegate {
  void enterFromBottom();
  void exitToBottom();
  void slideFromRight();
  boolean isLoggedIn();
  void bindInputs(Object watcher, EditText... inputs);
}
