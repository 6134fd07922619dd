/*
 * The Runnable that ContainableViewPager posts to move forward by one page. It does so only while
 * autoScrolling is set and an adapter exists.
 */
package com.landabex.beike.android.ui.basic.viewpager;

import android.support.v4.view.PagerAdapter;

class AutoScrollTask implements Runnable {
	final ContainableViewPager pager;

	AutoScrollTask(ContainableViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void run() {
		if (pager.autoScrolling) {
			PagerAdapter adapter = pager.getAdapter();
			if (adapter != null) {
				int currentItem = pager.getCurrentItem();
				int count = adapter.getCount();
				// The page index wraps around. With 3 pages, 0 goes to 1, 1 goes to 2 and 2 goes
				// back to 0. The task does not repost itself; the pager reschedules it when
				// scrolling returns to idle.
				int nextItem = (currentItem + 1) >= count ? 0 : currentItem + 1;
				pager.setCurrentItem(nextItem);
			}
		}
	}
}
