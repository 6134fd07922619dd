/*
 * Handles taps in MarketFragment's in-footer category list. It loads the tapped category's awards
 * from AwardCache into the grid and marks that category as checked in both category lists.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.landabex.beike.android.ui.market.cache.AwardCache;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    final MarketFragment owner;

    CategoryItemClickListener(final MarketFragment instance) {
        owner = instance;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The size check keeps classifications.get(position) in range for rows that have no
        // matching classification.
        if (owner.classifications.size() > position) {
            owner.showAwards(AwardCache.getInstance().getAwards(owner.classifications.get(position).getId(), 1L, 200L));
            owner.leftList.setItemChecked(position, true);
            // The pinned list has header rows, so its row index is shifted by its header count;
            // e.g. with one header, category 2 is row 3.
            owner.leftListView.setItemChecked(owner.leftListView.getHeaderViewsCount() + position, true);
        }
    }
}
