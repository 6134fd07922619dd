/*
 * Stand-in for the Baidu map SDK's map (a map service): it keeps its type, status, overlays and
 * status listener; nothing is drawn.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    int mapType;
    boolean traffic;
    MapStatus status;
    final List<MarkerOptions> overlays = new ArrayList<MarkerOptions>();
    OnMapStatusChangeListener listener;

    public void setMapType(int type) {
        mapType = type;
    }

    public void setTrafficEnabled(boolean enabled) {
        traffic = enabled;
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.status;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    public void addOverlay(MarkerOptions options) {
        overlays.add(options);
    }
}
