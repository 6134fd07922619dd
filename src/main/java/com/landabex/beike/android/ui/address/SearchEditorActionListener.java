package com.landabex.beike.android.ui.address;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
  final DistrictSearchActivity activity;
  SearchEditorActionListener(DistrictSearchActivity activity) {
    this.activity = activity;
  }
  @Override public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    // 3 is EditorInfo.IME_ACTION_SEARCH and 0 is IME_NULL. The search action searches; IME_NULL
    // only with a key event. Returning false lets default handling go on.
    if (actionId == 3
        || (actionId == 0 && event != null)) {
      String text = view.getText().toString();
      activity.searchByName(text);
    }
    return false;
  }
}
