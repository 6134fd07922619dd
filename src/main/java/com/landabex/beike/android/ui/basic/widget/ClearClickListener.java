/*
 * Handles clicks on the clear button that EditTextWithClear builds: it empties the wrapped
 * EditText, then gives that field focus again.
 */
package com.landabex.beike.android.ui.basic.widget;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
    final EditTextWithClear clearView;

    ClearClickListener(final EditTextWithClear clearView) {
        this.clearView = clearView;
    }

    @Override
    public void onClick(final View v) {
        clearView.clearText();
        clearView.editText.requestFocus();
    }
}
