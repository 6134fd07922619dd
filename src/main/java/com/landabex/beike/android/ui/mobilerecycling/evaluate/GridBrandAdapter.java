/*
 * Binds each RecycleClass in a grid to its row, setting brand_name from the item name and loading
 * the item's image into brand_img with the shared ImageDisplayHelper.photoOptions.
 */
package com.landabex.beike.android.ui.mobilerecycling.evaluate;

import android.content.Context;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.adapter.ItemAdapter;
import com.landabex.beike.android.ui.basic.adapter.ViewHolder;
import com.landabex.beike.android.utils.ImageDisplayHelper;
import com.belsario.protocol.RecycleClass;

class GridBrandAdapter extends ItemAdapter<RecycleClass> {
    final GridDisplayActivity activity;

    /**
     * Keeps the owning GridDisplayActivity and passes the context and item layout id to the
     * ItemAdapter constructor.
     */
    GridBrandAdapter(GridDisplayActivity activity, Context context, int itemLayoutId) {
        super(context, itemLayoutId);
        this.activity = activity;
    }

    @Override
    protected void bindView(ViewHolder holder, RecycleClass item) {
        holder.setText2(R.id.brand_name, item.getName());
        holder.setImage(R.id.brand_img, item.getImage(), ImageDisplayHelper.photoOptions);
    }
}
