/*
 * Drives DealFragment's paging from pull-to-refresh gestures: pulling down requests page 1 again,
 * and pulling up requests the next page. When a load fails, DealFragment.rollbackPage reverses the
 * increment.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DealRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final DealFragment owner;

    DealRefreshListener(final DealFragment instance) {
        owner = instance;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        owner.page = 1;
        owner.requestDeals();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        owner.page++;
        owner.requestDeals();
    }
}
