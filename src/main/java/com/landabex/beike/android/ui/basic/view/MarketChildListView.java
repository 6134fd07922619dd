/*
 * A ListView meant to sit inside another ListView, which is handed in through setmListView. When a
 * press starts, it asks that outer list to stop intercepting touches so this inner list can
 * scroll. When the press ends, it lets the outer list intercept again. setmListView must be called
 * before touches arrive, because mListView is used on down and up events.
 */
package com.landabex.beike.android.ui.basic.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class MarketChildListView extends ListView {
	
	private ListView mListView;
	
	public MarketChildListView(Context context) {
		super(context);
	}
	
	public MarketChildListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MarketChildListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public MarketChildListView(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	
	
	@Override
	public String toString() {
		return super.toString();
	}
	
	public ListView getmListView() {
		return mListView;
	}
	
	public void setmListView(ListView mListView) {
		this.mListView = mListView;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Blocking the outer list here keeps the rest of this gesture with the inner list.
				mListView.requestDisallowInterceptTouchEvent(true);
				break;
			case MotionEvent.ACTION_UP:
				mListView.requestDisallowInterceptTouchEvent(false);
				break;
			default:
				break;
		}
		// Whatever the outer list is told, the inner list's own intercept decision comes from
		// ListView.
		return super.onInterceptTouchEvent(event);
	}
	
}
