/*
 * Draws grid lines over the cells after the normal drawing of a header-and-footer GridView. Every
 * cell gets a bottom line, and every cell except the last in its row also gets a right line. The
 * column count is taken from the grid's width divided by the first child's width. The line color
 * comes from a color resource, and setPaintColor can supply a different resource.
 */
package com.landabex.beike.android.ui.basic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.landabex.beike.android.R;

/**
 * 自定义的GridView，可以适应网格上画线
 */
public class SeperatorGridView extends in.srain.cube.views.GridViewWithHeaderAndFooter {

	/**
	 * Holds a color resource ID that is passed to getColor, not a color value. -1 means the
	 * default bg_line color is used.
	 */
	private int paintColor = -1;

	/**
	 * 创建一个SeperatorGridView
	 */
	public SeperatorGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 创建一个SeperatorGridView
	 */
	public SeperatorGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 创建一个SeperatorGridView
	 */
	public SeperatorGridView(Context context) {
		super(context);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Lines are skipped in the layout editor preview.
		if (!isInEditMode()) {
			View oneView = getChildAt(0);
			// 没有子控件时无需画线
			if (oneView == null) {
				return;
			}
			// Integer division: a grid 300 pixels wide with 100 pixel cells gives 3 columns, so
			// child indices 2, 5 and 8 end their rows.
			int nCoulumnNum = getWidth() / oneView.getWidth();
			int nChlidNum = getChildCount();
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.STROKE);
			if (-1 == paintColor) {
				paint.setColor(getContext().getResources().getColor(R.color.bg_line));
			} else {
				paint.setColor(getContext().getResources().getColor(paintColor));
			}
			float nLineWidth = getContext().getResources().getDimension(R.dimen.line_size);
			paint.setStrokeWidth(nLineWidth);
			for (int i = 0; i < nChlidNum; i++) {
				View cellView = getChildAt(i);
				// 每隔nCoulumnNum个，画一条横线
				if ((i + 1) % nCoulumnNum == 0) {
					// Only a bottom line is drawn for the last cell of a row, so no vertical line
					// appears on the grid's right edge. Lines are inset by the stroke width so
					// they stay inside the cell.
					canvas.drawLine(cellView.getLeft(),
							cellView.getBottom() - nLineWidth,
							cellView.getRight(),
							cellView.getBottom() - nLineWidth,
							paint);
				} else { // 画竖线和横线
					canvas.drawLine(cellView.getRight() - nLineWidth,
							cellView.getTop(),
							cellView.getRight() - nLineWidth,
							cellView.getBottom(),
							paint);
					canvas.drawLine(cellView.getLeft(),
							cellView.getBottom() - nLineWidth,
							cellView.getRight(),
							cellView.getBottom() - nLineWidth,
							paint);
				}
			}
		}
	}

	/**
	 * 设置画笔颜色
	 * 
	 * @param nColor
	 *            画笔颜色
	 */
	public void setPaintColor(int nColor) {
		// This does not request a redraw, so the new color shows on the next draw.
		paintColor = nColor;
	}
}
