/*
 * Handles a tap on a nearby-POI row. It writes the POI's address and name, joined by a space, and
 * its longitude and latitude into the activity's launch intent, sets that intent as an OK result
 * and finishes.
 */
package com.landabex.beike.android.ui.map;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.core.PoiInfo;

class PoiItemClickListener implements AdapterView.OnItemClickListener {
    final MapActivity activity;

    PoiItemClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes poiAdapter, the adapter of the list this listener is attached to in
        // initTitleBar.
        PoiInfo poi = (PoiInfo) activity.poiAdapter.getItem(position);
        String community = poi.address + " " + poi.name;
        Intent intent = activity.getIntent();
        intent.putExtra("extra_key_community", community);
        intent.putExtra("extra_key_community_lon", poi.location.longitude);
        intent.putExtra("extra_key_community_lat", poi.location.latitude);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
