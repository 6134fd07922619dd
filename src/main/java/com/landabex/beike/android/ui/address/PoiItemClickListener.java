/*
 * Returns the tapped search result to whoever started DistrictSearchActivity. It reads the PoiInfo
 * at the clicked position from communityAdapter and puts its name, longitude and latitude into the
 * activity's own launching intent. It then sets RESULT_OK and finishes the activity.
 */
package com.landabex.beike.android.ui.address;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.core.PoiInfo;

class PoiItemClickListener implements AdapterView.OnItemClickListener {
  final DistrictSearchActivity activity;
  PoiItemClickListener(DistrictSearchActivity activity) {
    this.activity = activity;
  }
  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    String community = ((PoiInfo) activity.communityAdapter.getItem(position)).name;
    // Reusing the incoming intent means any extras the caller sent come back alongside the
    // community extras.
    Intent intent = activity.getIntent();
    intent.putExtra("extra_key_community", community);
    double longitude = ((PoiInfo) activity.communityAdapter.getItem(position)).location.longitude;
    double latitude = ((PoiInfo) activity.communityAdapter.getItem(position)).location.latitude;
    intent.putExtra("extra_key_community_lon", longitude);
    intent.putExtra("extra_key_community_lat", latitude);
    activity.setResult(activity.RESULT_OK, intent);
    activity.finish();
  }
}
