package com.landabex.beike.android.ui.sliding.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Paging callbacks for the code list. Only a pull up advances pages; a pull down changes nothing.
 */
class MainCodePullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MainCodeFragment fragment;

    MainCodePullRefreshListener(MainCodeFragment fragment) {
        this.fragment = fragment;
    }

    // Pulling up loads the next page.
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // Incremented before the request, so the request asks for the next page, for example page
        // 1 becomes 2.
        fragment.pageIndex++;
        this.fragment.requestCodeList();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
    }
}
