/*
 * A row of dot views, one per adapter page, with the dot for the current page marked selected.
 * setViewPager requires an adapter; it registers IndicatorPageListener on the pager and then syncs
 * the dot count and selection. A listener set through setOnPageChangeListener is kept in
 * pageListener and receives the pager's callbacks through IndicatorPageListener. syncWithViewPager
 * has to be called again whenever the adapter's count changes.
 */
package com.landabex.beike.android.ui.basic.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.landabex.beike.android.R;

/**
 * viewPager 指示器
 */
public class PageIndicator extends LinearLayout {

    private int currentPosition = 0;

    ViewPager viewPager;
    private  int dotMargin;
    private  int dotBackground = -1;
    ViewPager.OnPageChangeListener pageListener;
    private ViewPager.OnPageChangeListener internalListener  = new IndicatorPageListener(this);

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Index 0 of the styleable is read as the dot spacing in pixels, default 0. Index 1 is
        // read as a background resource, where -1 means the layout's own background is kept.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PageIndicator);
        dotMargin = array.getDimensionPixelSize(0, 0);
        dotBackground = array.getResourceId(1, -1);
        array.recycle();
    }

    private  void setCount(int num) {
        int oldCount = getChildCount();
        // Only the difference is added or removed. Going from 3 to 5 inflates dots 3 and 4, and
        // going from 3 to 2 removes dot 2 from the end.
        if (num > oldCount) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            int marginLeft;

            for (int i = oldCount; i < num; i++) {
                View view = inflater.inflate(R.layout.common_page_indicator_dot, this, false);
                if (dotBackground != -1) {
                    view.setBackgroundResource(dotBackground);
                }

                // The first dot gets no left margin, so spacing appears only between dots.
                if (i == 0) {
                    addView(view);
                } else {
                    marginLeft = dotMargin;
                    LinearLayout.LayoutParams lp = (LayoutParams) view.getLayoutParams();
                    lp.setMargins(marginLeft, 0, 0, 0);
                    addView(view, lp);
                }
            }
        } else if (num < oldCount) {
            for (int i = oldCount - 1; i >= num; i--) {
                removeViewAt(i);
            }
        }

        // The selection resets to the first dot. syncWithViewPager then moves it to the pager's
        // real item.
        setCurrentItem(0);
    }

    final void setCurrentItem(int newPosition) {
        if (getChildCount() == 0) {
            return;
        }

        // After shrinking, the old position may be out of range. getChildAt then returns null and
        // the deselect is skipped.
        View oldView = getChildAt(this.currentPosition);
        if (oldView != null) {
            oldView.setSelected(false);
        }

        View newView = getChildAt(newPosition);
        if (newView != null) {
            newView.setSelected(true);
        }

        this.currentPosition = newPosition;
    }

    public void syncWithViewPager() {
        setCount(viewPager.getAdapter().getCount());
        setCurrentItem(viewPager.getCurrentItem());
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // The pager is stored before the check, so a failed call still replaces the previous
        // reference.
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        // This takes the pager's page listener slot. On a ContainableViewPager it becomes
        // userPageListener and is reached through the pager's forwarder.
        this.viewPager.setOnPageChangeListener(internalListener);
        syncWithViewPager();
    }

}
