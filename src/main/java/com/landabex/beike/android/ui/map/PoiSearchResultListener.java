/*
 * Handles keyword POI search results for MapActivity. It keeps only point-type entries, shows them
 * in the district list, and shows that list in place of the suggestion list. A missing or empty
 * result clears the list and shows a tip chosen by network availability.
 */
package com.landabex.beike.android.ui.map;

import android.view.View;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.landabex.beike.android.R;
import com.landabex.beike.android.utils.NetworkUtils;
import com.landabex.beike.framework.component.log.Logger;

import java.util.ArrayList;
import java.util.List;

class PoiSearchResultListener implements OnGetPoiSearchResultListener {
    final MapActivity activity;

    PoiSearchResultListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        List<PoiInfo> list = result.getAllPoi();
        List<PoiInfo> poiList = new ArrayList<PoiInfo>();
        // On an empty result, the visibility of the two lists is left as it was.
        if (list == null || list.isEmpty()) {
            activity.districtPoiAdapter.clear();
            activity.districtPoiAdapter.notifyDataSetChanged();

            if (!NetworkUtils.isNetworkAvailable(activity)) {
                Logger.debug("onGetPoiResult fail");
                activity.showToast(R.string.address_tips_get_pois_fail);
            } else {
                activity.showToast(R.string.address_tips_get_pois_null);
            }
        } else {
            for (PoiInfo item : list) {
                // Filtering can leave poiList empty even when list was not. The district list is
                // then shown empty, with no tip.
                if (item.type == PoiInfo.POITYPE.POINT)
                    poiList.add(item);
            }
            activity.districtPoiAdapter.clear();
            activity.districtPoiAdapter.addAll(poiList);
            activity.districtPoiAdapter.notifyDataSetChanged();
            activity.poiListView.setVisibility(View.VISIBLE);
            activity.suggestionListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {

    }
}
