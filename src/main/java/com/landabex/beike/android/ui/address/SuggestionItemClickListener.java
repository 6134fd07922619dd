/*
 * Turns a tapped suggestion into a search. The keyword becomes currentKeyword before it is written
 * into the search box, so the text watcher finds nothing new to queue. The search then runs
 * directly and the community list is shown.
 */
package com.landabex.beike.android.ui.address;

import android.view.View;
import android.widget.AdapterView;

class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
  final DistrictSearchActivity activity;
  SuggestionItemClickListener(DistrictSearchActivity activity) {
    this.activity = activity;
  }
  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.currentKeyword = (String) activity.suggestionAdapter.getItem(position);
    activity.searchInput.setText(activity.currentKeyword);
    activity.searchByName(activity.currentKeyword);
    activity.showCommunityList(true);
  }
}
