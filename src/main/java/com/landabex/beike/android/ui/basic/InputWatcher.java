/*
 * Recomputes whether every input in a bound group holds non-blank text after each edit, stores the
 * result in the owning delegate and enables or disables the watcher when it is a Button. One
 * instance is attached to each input, and all of them share the same array and owner flag.
 */
package com.landabex.beike.android.ui.basic;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

class InputWatcher implements TextWatcher {
      final DefaultBasicDelegate owner;
      final EditText[] inputs;
      final Object watcher;
      InputWatcher(DefaultBasicDelegate owner, EditText[] inputs, Object watcher) {
        this.owner = owner;
        this.inputs = inputs;
        this.watcher = watcher;
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // An emptied field makes the group invalid at once; otherwise all inputs are rechecked
        // after trimming, skipping null entries. Example: typing into field one while field two is
        // blank keeps the button disabled.
        if (!TextUtils.isEmpty(s)) {
          owner.inputsValid = true;
          for (int i = 0; i < inputs.length; i++) {
            EditText editText = inputs[i];
            if (editText != null && TextUtils.isEmpty(editText.getText().toString().trim())) {
              owner.inputsValid = false;
            }
          }
        } else {
          owner.inputsValid = false;
        }

        if (watcher instanceof Button) {
          ((Button) watcher).setEnabled(owner.inputsValid);
        }
      }
    }
