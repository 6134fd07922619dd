/*
 * A GridView that measures at the full height of all its rows, so a scrolling parent can hold the
 * whole grid instead of a clipped, self-scrolling grid.
 */
package com.landabex.beike.android.ui.basic.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.GridView;

public class MarketGridView extends GridView {
	
	public MarketGridView(Context context) {
		super(context);
	}
	
	public MarketGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MarketGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public MarketGridView(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width spec is passed through as given. The height is replaced by a very large
		// AT_MOST limit, so GridView reports the height its rows need rather than the height the
		// parent offered.
		int expandSpec = MeasureSpec.makeMeasureSpec(536870911,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
