/*
 * Refreshes the nearby POI list each time the map stops moving, by asking MapActivity to
 * reverse-geocode the new centre. The start and in-progress callbacks do nothing.
 */
package com.landabex.beike.android.ui.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;

    class MapStatusListener implements BaiduMap.OnMapStatusChangeListener {
        final MapActivity activity;

        MapStatusListener(MapActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            LatLng target = mapStatus.target;
            activity.reverseGeocode(target);
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }


        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }
    }
