/*
 * A ViewPager that installs its own PageChangeForwarder as the real page listener and keeps any
 * caller's listener in userPageListener for forwarding. The forwarder records the scroll state,
 * pauses auto-scroll while the user drags, reschedules it on idle, and controls whether parents
 * may intercept touches. Auto-scroll posts AutoScrollTask with a 5 second delay; it is removed
 * when the view is detached and posted again when it is reattached if still enabled. The touch
 * handlers absorb IllegalArgumentException from ViewPager and return false.
 */
package com.landabex.beike.android.ui.basic.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自定义的可以处理手势冲突的viewpager，可以在viewpager中添加横向的拖拽view
 *
 */
public class ContainableViewPager extends ViewPager {

	/**
	 * The last scroll state reported by the forwarder. onPageScrolled reads it to tell whether a
	 * drag is in progress.
	 */
	int scrollState;
	ViewPager.OnPageChangeListener userPageListener = null;
	boolean autoScrolling = false;

	/**
	 * Field initializers run before the constructor bodies, so both helpers exist by the time
	 * initListener runs.
	 */
	private Runnable autoScrollTask = new AutoScrollTask(this);
	private ViewPager.OnPageChangeListener internalPageListener = new PageChangeForwarder(this);

	public ContainableViewPager(Context context) {
		super(context);
		initListener();
	}

	public ContainableViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListener();
	}

	private void initListener() {
		setOnPageChangeListener(internalPageListener);
	}

	final void stopAutoScroll() {
		removeCallbacks(autoScrollTask);
	}

	final void scheduleAutoScroll() {
		// Removing first keeps at most one pending post, so repeated calls only restart the 5000
		// ms delay.
		removeCallbacks(autoScrollTask);
		postDelayed(autoScrollTask, 5000l);
	}

	public void disableAutoScroll() {
		autoScrolling = false;
		stopAutoScroll();
	}

	public void enableAutoScroll() {
		autoScrolling = true;
		scheduleAutoScroll();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopAutoScroll();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// This resumes a rotation that onDetachedFromWindow cancelled.
		if (autoScrolling) {
			scheduleAutoScroll();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result = false;
		try {
			result = super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean result = false;
		try {
			result = super.onTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		// Only the internal forwarder is registered with ViewPager. Any other listener, null
		// included, replaces userPageListener and receives events through the forwarder.
		if (listener == internalPageListener) {
			super.setOnPageChangeListener(listener);
		} else {
			this.userPageListener = listener;
		}
	}
}
