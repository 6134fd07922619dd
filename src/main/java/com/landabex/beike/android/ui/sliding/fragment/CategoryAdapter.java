/*
 * Fills each category row with the classification's name. MarketFragment uses one instance of this
 * adapter for both of its category lists, the in-footer list and the pinned one, so both lists
 * show the same rows in the same order.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.content.Context;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.adapter.ItemAdapter;
import com.landabex.beike.android.ui.basic.adapter.ViewHolder;
import com.belsario.protocol.AwardClassification;

class CategoryAdapter extends ItemAdapter<AwardClassification> {
    final MarketFragment owner;

    CategoryAdapter(final MarketFragment instance, Context context, int resource) {
        super(context,resource);
        owner = instance;
    }

    @Override
    protected void bindView(ViewHolder holder, AwardClassification item) {
        holder.setText2(R.id.menu_text, item.getName());
    }
}
