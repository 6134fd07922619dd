/*
 * Receives reverse-geocoding results for the map centre and refills MapActivity's nearby POI list
 * from them. A result is accepted only when its address text contains the city saved under
 * key_select_city; otherwise the list is emptied and a message names that city. Forward geocoding
 * results are ignored.
 */
package com.landabex.beike.android.ui.map;

import android.widget.Toast;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.landabex.beike.android.R;
import com.landabex.beike.android.utils.AppPrefs;
import com.landabex.beike.android.utils.NetworkUtils;
import com.landabex.beike.framework.component.log.Logger;

import java.util.List;

class GeoCodeResultListener implements OnGetGeoCoderResultListener {
    final MapActivity activity;

    GeoCodeResultListener(MapActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onGetReverseGeoCodeResult(final ReverseGeoCodeResult result) {
        // A null result or a not-found error shows a long toast and leaves the current list
        // unchanged. Other error codes fail both checks and also leave the list untouched.
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(activity, "未找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> list = result.getPoiList();
            String cityName = AppPrefs.getString2("key_select_city");
            if (result.getAddress().contains(cityName)) {
                // An empty POI list is reported according to connectivity: with no network the
                // fetch-failed tip is shown, and with a working network the no-POI tip is shown.
                if (list == null || list.isEmpty()) {
                    activity.poiAdapter.clear();
                    activity.poiAdapter.notifyDataSetChanged();

                    if (!NetworkUtils.isNetworkAvailable(activity)) {
                        Logger.debug("onGetPoiResult fail");
                        activity.showToast(R.string.address_tips_get_pois_fail);
                    } else {
                        activity.showToast(R.string.address_tips_get_pois_null);
                    }
                } else {
                    activity.poiAdapter.clear();
                    activity.poiAdapter.addAll(list);
                    activity.poiAdapter.notifyDataSetChanged();
                }
            } else {
                // The centre lies outside the selected city, so the list is cleared and the city
                // name is formatted into the out-of-range message.
                activity.poiAdapter.clear();
                activity.poiAdapter.notifyDataSetChanged();
                activity.showMessage(String.format(activity.getString(R.string.address_tips_get_pois_out), cityName));
            }
        }

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }
}
