/*
 * A GridView whose overrides of setChoiceMode, getCheckedItemPosition and setItemChecked each pass
 * straight to GridView. It therefore behaves like a plain GridView but keeps those calls in one
 * named subclass.
 */
package com.landabex.beike.android.ui.basic.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.GridView;

public class CompatGridView extends GridView {

	public CompatGridView(Context context) {
		super(context);
	}

	public CompatGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CompatGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The four-argument super constructor exists only from API level 21, so this constructor is
	 * marked for that level.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public CompatGridView(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * 设置选择展示模式
	 *
	 * @param choiceMode
	 *            选择展示模式
	 */
	@Override
	public void setChoiceMode(int choiceMode) {
		super.setChoiceMode(choiceMode);
	}

	/**
	 * 获得选中的位置
	 *
	 * @return 当前选中位置
	 */
	@Override
	public int getCheckedItemPosition() {
		return super.getCheckedItemPosition();
	}

	/**
	 * 设置指定位置的条目状态
	 *
	 * @param position
	 *            需要设置的位置
	 * @param value
	 *            指定状态
	 */
	@Override
	public void setItemChecked(int position, boolean value) {
		super.setItemChecked(position, value);
	}

}
