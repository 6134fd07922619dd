/*
 * Copies the keys of a suggestion result into MapActivity's suggestion adapter, replacing the
 * earlier entries.
 */
package com.landabex.beike.android.ui.map;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;

import java.util.ArrayList;
import java.util.List;

class SuggestionResultListener implements OnGetSuggestionResultListener {
    final MapActivity activity;

    SuggestionResultListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult result) {
        List<SuggestionResult.SuggestionInfo> list = result.getAllSuggestions();
        // A null or empty result leaves the previous suggestions on screen instead of clearing
        // them.
        if (list != null && !list.isEmpty()) {
            List<String> suggestions = new ArrayList<String>();
            for (SuggestionResult.SuggestionInfo item : list) {
                suggestions.add(item.key);
            }
            activity.suggestionAdapter.clear();
            activity.suggestionAdapter.addAll(suggestions);
            activity.suggestionAdapter.notifyDataSetChanged();
        }
    }
}
