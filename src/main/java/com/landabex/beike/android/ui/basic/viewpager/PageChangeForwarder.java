/*
 * The listener that ContainableViewPager registers with ViewPager. It updates the pager's
 * auto-scroll and touch-interception state, then forwards each callback to userPageListener when
 * one is set.
 */
package com.landabex.beike.android.ui.basic.viewpager;

import android.support.v4.view.ViewPager;

class PageChangeForwarder implements ViewPager.OnPageChangeListener {
	final ContainableViewPager pager;

	PageChangeForwarder(ContainableViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void onPageScrollStateChanged(int scrollState) {
		// The state is stored before anything else so that onPageScrolled sees the latest value.
		pager.scrollState = scrollState;

		if (pager.userPageListener != null) {
			pager.userPageListener.onPageScrollStateChanged(scrollState);
		}

		// Dragging pauses the pending page turn, and a return to idle restarts the full delay.
		// Settling changes nothing.
		if (scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
			if (pager.autoScrolling) {
				pager.stopAutoScroll();
			}
		} else if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
			if (pager.autoScrolling) {
				pager.scheduleAutoScroll();
			}
		}

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// While the user drags and the page is partly moved, parents are asked not to intercept,
		// so the horizontal drag stays with the pager. Otherwise they are released.
		if (pager.scrollState == ViewPager.SCROLL_STATE_DRAGGING && positionOffset > 0) {
			pager.requestDisallowInterceptTouchEvent(true);
		} else {
			pager.requestDisallowInterceptTouchEvent(false);
		}

		if (pager.userPageListener != null) {
			pager.userPageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		if (pager.userPageListener != null) {
			pager.userPageListener.onPageSelected(position);
		}
	}
}
