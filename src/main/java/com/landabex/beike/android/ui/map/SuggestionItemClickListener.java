/*
 * Runs a keyword POI search for a tapped suggestion.
 */
package com.landabex.beike.android.ui.map;

import android.view.View;
import android.widget.AdapterView;

class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
    final MapActivity activity;

    SuggestionItemClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // searchKeyword is set before setText, so the text watcher fired by setText sees equal
        // text and posts no new suggestion lookup.
        activity.searchKeyword = (String) activity.suggestionAdapter.getItem(position);
        activity.placeSearchEdit.setText(activity.searchKeyword);
        activity.placeSearchEdit.setSelection(activity.placeSearchEdit.getText().toString().length());
        activity.searchByName(activity.searchKeyword);
    }
}
