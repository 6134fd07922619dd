/*
 * Drives BeanDetailActivity's paging from pull-to-refresh gestures. Both directions change the
 * activity's shared page field and then call loadRecords.
 */
package com.landabex.beike.android.ui.market;

import android.widget.ListView;

class BeanDetailRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {
    final BeanDetailActivity activity;

    BeanDetailRefreshListener(BeanDetailActivity activity) {
        this.activity = activity;
    }

    // reloads from the first page
    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        // The page is set before loadRecords is called, so the new value is in place when it runs.
        activity.page = 1;
        activity.loadRecords();
    }

    // loads the next page
    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        // No upper bound is applied here; for example, page 3 becomes 4 on each pull-up.
        activity.page++;
        activity.loadRecords();
    }
}
