/*
 * The listener that PageIndicator installs on its ViewPager. It passes each scroll callback on to
 * the indicator's own pageListener when one is set. On a selection it first moves the highlighted
 * dot.
 */
package com.landabex.beike.android.ui.basic.viewpager;

import android.support.v4.view.ViewPager;

class IndicatorPageListener implements ViewPager.OnPageChangeListener {
	final PageIndicator indicator;

	IndicatorPageListener(PageIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void onPageScrollStateChanged(int position) {
		if (indicator.pageListener != null) {
			indicator.pageListener.onPageScrollStateChanged(position);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (indicator.pageListener != null) {
			indicator.pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// The dot is taken from the pager's current item rather than from the position argument.
		indicator.setCurrentItem(indicator.viewPager.getCurrentItem());

		if (indicator.pageListener != null) {
			indicator.pageListener.onPageSelected(position);
		}
	}
}
