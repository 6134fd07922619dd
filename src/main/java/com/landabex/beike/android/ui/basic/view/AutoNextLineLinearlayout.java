/*
 * A LinearLayout that places its children left to right with an 8 pixel gap and starts a new row
 * when a child would not fit. onMeasure measures each child at its natural size, works out its box
 * and stores it in childBounds under that child view. onLayout only reads those stored boxes, so
 * it depends on onMeasure having run for the current children. A child with no stored box is
 * logged and left unplaced.
 */
package com.landabex.beike.android.ui.basic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Hashtable;

/**
 * 自动换行的LinerLayout
 */
public class AutoNextLineLinearlayout extends LinearLayout {

	/** 本LinerLayout的当前布局位置 */
	int curTop;
	int curRight;
	int curLeft;
	int curBottom;

	/**
	 * 构造一个AutoNextLineLinearlayout
	 */
	public AutoNextLineLinearlayout(Context context) {
		super(context);
	}

	/**
	 * 构造一个AutoNextLineLinearlayout
	 */
	public AutoNextLineLinearlayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 构造一个AutoNextLineLinearlayout
	 */
	public AutoNextLineLinearlayout(Context context, int param1, int param2) {
		super(context);
	}

	/**
	 * 计算自动换行后的childIndex子控件的offset
	 */
	public int computeChildLeft(int SpaceSpan, int childIndex) {
		// Recursion over the SpaceSpan children that come before childIndex on its row: each step
		// adds the previous child's width plus an 8 pixel gap, and the chain ends at the left
		// padding. For example, SpaceSpan 2 and childIndex 5 give paddingLeft + width(3) + 8 +
		// width(4) + 8.
		return SpaceSpan > 0 ? computeChildLeft(SpaceSpan - 1, childIndex - 1)
				+ getChildAt(childIndex - 1).getMeasuredWidth() + 8
				: getPaddingLeft();
	}

	/**
	 * Maps each child View to the ChildBounds computed for it in onMeasure, which onLayout then
	 * reads.
	 */
	Hashtable childBounds = new Hashtable();

	@Override
	protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
		return new LinearLayout.LayoutParams(0, 0);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int mChildCount = getChildCount();
		for (int index = 0; index < mChildCount; index++) {
			View view = getChildAt(index);
			// The lookup uses the same View instance that onMeasure used as the key.
			ChildBounds localChildBounds = (ChildBounds) childBounds.get(view);
			if (localChildBounds != null) {
				view.layout(localChildBounds.left, localChildBounds.top,
						localChildBounds.right, localChildBounds.bottom);
			} else {
				Log.i("MyLayout", "error");
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int containerWidth = MeasureSpec.getSize(widthMeasureSpec);
		int childCount = getChildCount();

		int width = 0;
		// 当前行第一个子控件的下标
		int mHeight = 0;
		// 上一个子控件的top
		int lastTop = 0;
		// The row cursors are reset on every measure pass, so positions are rebuilt from scratch
		// each time.
		curLeft = 0;
		curRight = 0;
		curTop = 5;
		curBottom = 0;
		for (int index = 0; index < childCount; index++) {
			View child = getChildAt(index);
			// A measure spec of 0 is UNSPECIFIED with size 0, so each child reports its natural
			// size whatever the container's width.
			child.measure(0, 0);
			int measuredWidth = child.getMeasuredWidth();
			int measuredHeight = child.getMeasuredHeight();
			// The running row width counts child widths only, not the 8 pixel gaps or the padding.
			int remainWidth = width + measuredWidth;
			ChildBounds localChildBounds = new ChildBounds(this);
			// mHeight holds the index of the current row's first child, so index - mHeight is the
			// number of children before this one on the row.
			this.curLeft = computeChildLeft(index - mHeight, index);
			this.curRight = this.curLeft + child.getMeasuredWidth();

			// Wrapping happens when the summed width reaches or passes the container width. The
			// new row starts at x 0, and its top is the previous child's top plus this child's
			// height plus 5.
			if (remainWidth >= containerWidth) {
				width = measuredWidth;
				curLeft = 0;
				mHeight = index;
				curRight = curLeft + child.getMeasuredWidth();
				curTop = lastTop + measuredHeight + 5;
			} else {
				width = remainWidth;
			}

			this.curBottom = this.curTop + child.getMeasuredHeight();
			lastTop = curTop;
			localChildBounds.left = this.curLeft;
			localChildBounds.top = curTop + 3;
			localChildBounds.right = this.curRight;
			localChildBounds.bottom = this.curBottom;
			this.childBounds.put(child, localChildBounds);
		}
		// The width is taken straight from the spec, and the height is the last child's bottom.
		// With no children the height is 0.
		setMeasuredDimension(containerWidth, this.curBottom);
	}

}
