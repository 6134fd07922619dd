/*
 * Adapter for the series list that fills each row from a RecycleClass: the image is loaded with
 * the thumbnail display options and the name is set as text.
 */
package com.landabex.beike.android.ui.mobilerecycling.view;

import android.content.Context;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.adapter.ItemAdapter;
import com.landabex.beike.android.ui.basic.adapter.ViewHolder;
import com.landabex.beike.android.utils.ImageDisplayHelper;
import com.belsario.protocol.RecycleClass;

class SeriesListAdapter extends ItemAdapter<RecycleClass> {
    /**
     * Back reference to the owning list; bindView does not read it.
     */
    final MobileSeriesList list;

    SeriesListAdapter(MobileSeriesList list, Context context, int viewId) {
        super(context, viewId);
        this.list = list;
    }

    @Override
    protected void bindView(ViewHolder holder, RecycleClass model) {
        holder.setImage(R.id.series_item_mobile_img, model.getImage(), ImageDisplayHelper.thumbOptions);
        holder.setText2(R.id.series_item_mobile_name, model.getName());
    }

}
