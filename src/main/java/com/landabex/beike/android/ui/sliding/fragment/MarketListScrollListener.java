/*
 * Toggles MarketFragment's pinned head and pinned category list from the main list's scroll
 * position. They are visible once the first row is off the top and hidden while it is showing, and
 * marketList.enabled is set to the opposite of that visibility.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;
import android.widget.AbsListView;

class MarketListScrollListener implements AbsListView.OnScrollListener {
    final MarketFragment owner;

    MarketListScrollListener(final MarketFragment instance) {
        owner = instance;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Once the list header is scrolled away, show the pinned header and category list
        if (firstVisibleItem >= 1) {
            owner.headView.setVisibility(View.VISIBLE);
            owner.leftListContainer.setVisibility(View.VISIBLE);
            owner.marketList.enabled = false;
        } else {
            owner.headView.setVisibility(View.GONE);
            owner.leftListContainer.setVisibility(View.GONE);
            owner.marketList.enabled = true;
        }
    }
}
