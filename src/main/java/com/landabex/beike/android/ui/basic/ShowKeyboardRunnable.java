/*
 * Focuses a view and asks the input method to show its soft keyboard; BasicActivity posts it with
 * a delay.
 */
package com.landabex.beike.android.ui.basic;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {
          final BasicActivity activity;
          final View view;
          final InputMethodManager inputManager;

          ShowKeyboardRunnable(BasicActivity activity, View view, InputMethodManager inputManager) {
              this.activity = activity;
              this.view = view;
              this.inputManager = inputManager;
          }

          @Override public void run() {
              // Focus comes first because the input method opens the keyboard for the focused
              // view.
              view.requestFocus();
              inputManager.showSoftInput(view, 0);
          }
      }
