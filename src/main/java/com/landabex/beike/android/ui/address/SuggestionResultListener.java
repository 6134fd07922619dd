/*
 * Shows Baidu map keyword suggestions in DistrictSearchActivity. The key of each suggestion is
 * collected into a string list, which replaces the suggestion adapter's contents after
 * showCommunityList(false) is called.
 */
package com.landabex.beike.android.ui.address;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;

import java.util.ArrayList;
import java.util.List;

class SuggestionResultListener implements OnGetSuggestionResultListener {
  final DistrictSearchActivity activity;
  SuggestionResultListener(DistrictSearchActivity activity) {
    this.activity = activity;
  }
  @Override public void onGetSuggestionResult(SuggestionResult result) {
    List<SuggestionResult.SuggestionInfo> allSuggestions = result.getAllSuggestions();

    // A null or empty result returns early, leaving the previous suggestions and the view state
    // untouched.
    if (allSuggestions == null || allSuggestions.isEmpty()) {
      return;
    }

    final List<String> list = new ArrayList<String>();
    for (SuggestionResult.SuggestionInfo info : allSuggestions) {
      list.add(info.key);
    }
    activity.showCommunityList(false);
    activity.suggestionAdapter.clear();
    activity.suggestionAdapter.addAll(list);
    activity.suggestionAdapter.notifyDataSetChanged();
  }
}
