package com.landabex.beike.android.ui.sliding.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.g;
import com.handmark.pulltorefresh.library.p;

/**
 * Paging callbacks for the code list. Only b advances pages; a leaves everything unchanged.
 */
class MainCodePullRefreshListener implements p<ListView> {
    final MainCodeFragment fragment;

    MainCodePullRefreshListener(MainCodeFragment fragment) {
        this.fragment = fragment;
    }

    // Pulling up loads the next page.
    @Override
    public void b(g<ListView> pullToRefreshBase) {
        // Incremented before the request, so the request asks for the next page, for example page
        // 1 becomes 2.
        fragment.pageIndex++;
        this.fragment.requestCodeList();
    }

    @Override
    public void a(g<ListView> pullToRefreshBase) {
    }
}
