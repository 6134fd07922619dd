/*
 * Handles taps in MarketFragment's pinned category list. That list's positions include its header
 * row, so the code subtracts one to get the classification index, loads that category's awards
 * from AwardCache and checks the matching row in both category lists.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.landabex.beike.android.ui.market.cache.AwardCache;

class LeftHeaderItemClickListener implements AdapterView.OnItemClickListener {

    final MarketFragment owner;

    LeftHeaderItemClickListener(final MarketFragment instance) {
        owner = instance;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is the list header; treat it as the first category
        if (position == 0) {
            position = 1;
        }
        // Example: tapping position 3 selects classifications[2], while a tap on the header
        // (position 0) becomes position 1 and selects the first category.
        if (owner.classifications.size() > position - 1) {
            owner.showAwards(AwardCache.getInstance().getAwards(owner.classifications.get(position - 1).getId(), 1L, 200L));
            owner.leftList.setItemChecked(position - 1, true);
            // The pinned row is the header count plus the category index, so with one header,
            // position 3 checks row 3 again.
            owner.leftListView.setItemChecked(owner.leftListView.getHeaderViewsCount() + position - 1, true);
        }
    }
}
