/*
 * Scroll listener on MarketFragment's pinned category list (leftListView). It copies that list's
 * raw first visible index and offset onto the in-footer list (leftList), as the counterpart of
 * LeftListSyncListener.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.AbsListView;

class ListHeaderSyncListener implements AbsListView.OnScrollListener {

    final MarketFragment owner;

    ListHeaderSyncListener(final MarketFragment instance) {
        this.owner = instance;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Copies the scrolled list's first visible row and its pixel offset to the other category
        // list, so they scroll together.
        View c = view.getChildAt(0);
        // A list with no laid-out child rows has nothing to copy.
        if (c != null) {
            int top = c.getTop();
            // Because this listener is only set on leftListView, the second check is the one that
            // passes in practice.
            if (view != owner.leftListView) {
                owner.leftListView.setSelectionFromTop(firstVisibleItem, top);
            }
            if (view != owner.leftList) {
                owner.leftList.setSelectionFromTop(firstVisibleItem, top);
            }
        }
    }
}
