/*
 * An ImageView that measures as usual and then sets its height equal to its measured width, so it
 * is always square.
 */
package com.landabex.beike.android.ui.basic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
	
	public SquareImageView(Context context) {
		super(context);
	}
	
	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int nWidth = getMeasuredWidth();
		// The height spec is ignored. A measured width of 240 gives a 240 by 240 view.
		setMeasuredDimension(nWidth, nWidth);
		
	}
	
}
