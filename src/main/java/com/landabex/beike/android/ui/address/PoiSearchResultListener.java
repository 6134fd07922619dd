/*
 * Fills DistrictSearchActivity's community list from Baidu map POI search results and ignores
 * detail results. A null or empty result clears the list and shows a toast that depends on network
 * state. Otherwise the list is replaced with only the POINT-type entries.
 */
package com.landabex.beike.android.ui.address;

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
  final DistrictSearchActivity activity;
  PoiSearchResultListener(DistrictSearchActivity activity) {
    this.activity = activity;
  }
  @Override public void onGetPoiDetailResult(PoiDetailResult result) {
  }
  @Override public void onGetPoiResult(PoiResult result) {
    List<PoiInfo> allPoi = result.getAllPoi();
    List<PoiInfo> list = new ArrayList<PoiInfo>();
    if (allPoi == null || allPoi.isEmpty()) {
      activity.communityAdapter.clear();
      activity.communityAdapter.notifyDataSetChanged();
      // With no network, the empty result is reported as a fetch failure; with a network, it is
      // reported as having no matches.
      if (!NetworkUtils.isNetworkAvailable(activity)) {
        Logger.debug("onGetPoiResult fail");
        activity.showToast(R.string.address_tips_get_pois_fail);
      } else {
        activity.showToast(R.string.address_tips_get_pois_null);
      }
    } else {
      for (PoiInfo poiInfo : allPoi) {
        // Entries of other POI types are dropped, so a result holding only such entries shows an
        // empty list without any toast.
        if (poiInfo.type == PoiInfo.POITYPE.POINT) {
          list.add(poiInfo);
        }
      }
      // The community list is made visible before its contents are replaced.
      activity.showCommunityList(true);
      activity.communityAdapter.clear();
      activity.communityAdapter.addAll(list);
      activity.communityAdapter.notifyDataSetChanged();
    }
  }
}
