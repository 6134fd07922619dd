/*
 * List adapter for Express entries in DealDetailActivity. Through ItemAdapter's ViewHolder, each
 * row passes the entry's express_no to setImageUrl for the icon and sets the entry's name as the
 * label.
 */
package com.landabex.beike.android.ui.deal;

import android.content.Context;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.adapter.ItemAdapter;
import com.landabex.beike.android.ui.basic.adapter.ViewHolder;
import com.belsario.protocol.Express;

class ExpressAdapter extends ItemAdapter<Express> {
    final DealDetailActivity activity;

    ExpressAdapter(DealDetailActivity activity, Context context, int itemLayoutId) {
        super(context, itemLayoutId);
        this.activity = activity;
    }

    @Override
    protected void bindView(final ViewHolder viewHolder, final Express item) {
        viewHolder.setImageUrl(R.id.express_icon, item.getExpress_no());
        viewHolder.setText2(R.id.express_name, item.getExpress_name());
    }
}
