/*
 * Reacts to boot-pager page selection by hiding the page indicator on the last page and showing it
 * on every other page. The scroll callbacks do nothing. It writes straight to the activity's
 * package-visible pageIndicator field.
 */
package com.landabex.beike.android.ui.bootpage;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.landabex.beike.framework.component.log.Logger;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final BootPageActivity activity;

    PageChangeListener(BootPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Example: with three pages, position 2 equals PAGES.length - 1 and hides the indicator;
        // swiping back to position 1 shows it again.
        Logger.debug("position is " + position);
        // Hides the indicator on the last page, where that page shows its enter button.
        if (position == BootPageActivity.PAGES.length - 1) {
            activity.pageIndicator.setVisibility(View.GONE);
        }
        else {
            activity.pageIndicator.setVisibility(View.VISIBLE);
        }

    }
}
