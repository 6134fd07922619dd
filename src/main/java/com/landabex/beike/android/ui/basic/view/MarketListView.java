/*
 * A plain ListView with the standard constructors and a public enabled flag that callers can set.
 * toString returns ListView's own result.
 */
package com.landabex.beike.android.ui.basic.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ListView;

public class MarketListView extends ListView {
	/**
	 * A public field that starts true. It is separate from View's own enabled state, which
	 * setEnabled controls.
	 */
	public boolean enabled = true;
	
	public MarketListView(Context context) {
		super(context);
	}
	
	public MarketListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MarketListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public MarketListView(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	@Override
	public String toString() {
		return super.toString();
	}
	
	
}
