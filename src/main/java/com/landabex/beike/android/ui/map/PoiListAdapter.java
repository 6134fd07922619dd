/*
 * Adapter for the nearby POIs around the map centre, binding each PoiInfo's name and address into
 * a row.
 */
package com.landabex.beike.android.ui.map;

import android.content.Context;

import com.baidu.mapapi.search.core.PoiInfo;
import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.adapter.ItemAdapter;
import com.landabex.beike.android.ui.basic.adapter.ViewHolder;

class PoiListAdapter extends ItemAdapter<PoiInfo> {
    final MapActivity activity;

    PoiListAdapter(MapActivity activity, Context context, int resourceId) {
        super(context, resourceId);
        this.activity = activity;
    }

    @Override
    protected void bindView(ViewHolder holder, PoiInfo data) {
        // The first row gets the first icon with orange name and address, and every other row gets
        // the second icon with a black name and a light-gray address. Both branches set all three
        // properties, so a row's styling depends only on its position.
        if (holder.getPosition() == 0) {
            holder.setImageRes(R.id.dibiao_icon, R.drawable.dibiao_m01);
            holder.setTextColorRes(R.id.community_name, R.color.font_color_orange_ffa600);
            holder.setTextColorRes(R.id.community_detail, R.color.font_color_orange_ffa600);
        } else {
            holder.setImageRes(R.id.dibiao_icon, R.drawable.dibiao_m02);
            holder.setTextColorRes(R.id.community_name, R.color.font_color_black);
            holder.setTextColorRes(R.id.community_detail, R.color.font_color_light_gray);
        }
        holder.setText2(R.id.community_name, data.name);
        holder.setText2(R.id.community_detail, data.address);
    }
}
