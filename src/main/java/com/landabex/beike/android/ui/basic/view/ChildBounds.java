/*
 * Holds one child's left, top, right and bottom, filled in by onMeasure and applied by onLayout.
 */
package com.landabex.beike.android.ui.basic.view;

/**
 * 子控件布局方位,记录一组left,right,top,bottom值
 */
class ChildBounds {
	final AutoNextLineLinearlayout owner;
	int left;
	int top;
	int right;
	int bottom;

	ChildBounds(AutoNextLineLinearlayout owner) {
		this.owner = owner;
	}
}
