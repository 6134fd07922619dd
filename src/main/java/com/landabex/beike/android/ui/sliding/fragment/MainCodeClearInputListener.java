/*
 * A dialog button handler that empties the fragment's mCodeEditText only when it was built with
 * type 1. Any other type leaves the field as it is, whichever button was pressed.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.content.DialogInterface;

class MainCodeClearInputListener implements DialogInterface.OnClickListener {
    final MainCodeFragment fragment;
    final int type;

    MainCodeClearInputListener(MainCodeFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (1 == this.type) {
            this.fragment.mCodeEditText.setText("");
        }
    }
}
