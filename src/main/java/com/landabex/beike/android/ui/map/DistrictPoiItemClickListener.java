/*
 * Handles a tap on a keyword-search result row by returning that POI to whoever started
 * MapActivity and then closing the screen.
 */
package com.landabex.beike.android.ui.map;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.core.PoiInfo;

class DistrictPoiItemClickListener implements AdapterView.OnItemClickListener {
    final MapActivity activity;

    DistrictPoiItemClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PoiInfo poi = (PoiInfo) activity.districtPoiAdapter.getItem(position);
        // The address and name are joined by a space, and longitude and latitude are stored as
        // doubles. The activity's own launch intent is reused as the result intent.
        String community = poi.address + " " + poi.name;
        Intent intent = activity.getIntent();
        intent.putExtra("extra_key_community", community);
        intent.putExtra("extra_key_community_lon", poi.location.longitude);
        intent.putExtra("extra_key_community_lat", poi.location.latitude);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
