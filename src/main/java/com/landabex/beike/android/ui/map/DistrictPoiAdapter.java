/*
 * List adapter for the POIs returned by the keyword city search, showing each POI's name and
 * address in a row. PoiSearchResultListener fills it, and DistrictPoiItemClickListener reads items
 * back by position when a row is tapped.
 */
package com.landabex.beike.android.ui.map;

import android.content.Context;

import com.baidu.mapapi.search.core.PoiInfo;
import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.adapter.ItemAdapter;
import com.landabex.beike.android.ui.basic.adapter.ViewHolder;

class DistrictPoiAdapter extends ItemAdapter<PoiInfo> {
    final MapActivity activity;

    DistrictPoiAdapter(MapActivity activity, Context context, int resourceId) {
        super(context, resourceId);
        this.activity = activity;
    }

    @Override
    protected void bindView(ViewHolder holder, PoiInfo data) {
        holder.setText2(R.id.community_name, data.name);
        holder.setText2(R.id.community_detail, data.address);
    }
}
