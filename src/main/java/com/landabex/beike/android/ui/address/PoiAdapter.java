/*
 * List adapter for DistrictSearchActivity's search results, built over the layout id handed to
 * ItemAdapter. Each Baidu map PoiInfo row shows its name in community_name and its address in
 * community_detail.
 */
package com.landabex.beike.android.ui.address;

import android.content.Context;

import com.baidu.mapapi.search.core.PoiInfo;
import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.adapter.ItemAdapter;
import com.landabex.beike.android.ui.basic.adapter.ViewHolder;

class PoiAdapter extends ItemAdapter<PoiInfo> {
  final DistrictSearchActivity activity;
  PoiAdapter(DistrictSearchActivity activity, Context context, int resId) {
    super(context, resId);
    this.activity = activity;
  }
  @Override protected void bindView(ViewHolder view, PoiInfo item) {
    view.setText2(R.id.community_name, item.name);
    view.setText2(R.id.community_detail, item.address);
  }
}
