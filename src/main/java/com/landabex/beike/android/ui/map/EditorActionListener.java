package com.landabex.beike.android.ui.map;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

    class EditorActionListener implements TextView.OnEditorActionListener {
        final MapActivity activity;

        EditorActionListener(MapActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            // Searches on the search action, or on a plain action that comes with a key event.
            // Returning false lets the default editor handling still run.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL && event != null)) {
                String searchKey = view.getText().toString();
                activity.searchByName(searchKey);
            }
            return false;
        }
    }
