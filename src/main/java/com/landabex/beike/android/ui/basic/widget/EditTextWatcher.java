/*
 * Text watcher that ignores the before and during callbacks and reacts only after each edit is
 * applied.
 */
package com.landabex.beike.android.ui.basic.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear button while the field holds text.
 */
class EditTextWatcher implements TextWatcher {

    final EditTextWithClear owner;

    EditTextWatcher(EditTextWithClear owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Also runs when the text is cleared, so the owner re-checks the clear button against the
        // now empty field.
        owner.updateClearVisibility();
    }
}
