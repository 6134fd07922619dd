package com.landabex.beike.android.ui.basic.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landabex.beike.android.R;

/**
 * 标题栏: a left and a right button, the title in the middle (or a custom middle view), a dot on
 * the left button and a badge on the right one.
 */
public class TitleBar1 extends RelativeLayout {

    private TitleButton leftBtn;
    private TitleButton rightBtn;
    private TextView titleView;
    private FrameLayout middleLayout;
    private View leftDot;
    private TextView rightBadge;

    public TitleBar1(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.title_bar1, this, true);
        leftBtn = (TitleButton) findViewById(R.id.titlebar_left_btn);
        rightBtn = (TitleButton) findViewById(R.id.titlebar_right_btn);
        titleView = (TextView) findViewById(R.id.titlebar_title);
        middleLayout = (FrameLayout) findViewById(R.id.titlebar_middle);
        leftDot = findViewById(R.id.titlebar_left_dot);
        rightBadge = (TextView) findViewById(R.id.titlebar_right_badge);
    }

    /**
     * isText true: res is a string shown as the button's text; false: res is a drawable icon.
     */
    public void setLeftButton(int res, boolean isText, OnClickListener listener) {
        leftBtn.setContent(res, isText);
        leftBtn.setOnClickListener(listener);
    }

    public void setRightButton(int res, boolean isText, OnClickListener listener) {
        rightBtn.setContent(res, isText);
        rightBtn.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public TitleButton getRightBtn() {
        return rightBtn;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    /**
     * Shows or hides the dot on the left button.
     */
    public void setTitleBarVisible(boolean visible) {
        leftDot.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows or hides the badge text on the right button.
     */
    public void setRightButtonText(boolean visible, String text) {
        rightBadge.setText(text);
        rightBadge.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Inflates the layout as the middle view in place of the title, and returns it.
     */
    public View getButton(int layoutId) {
        middleLayout.removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(layoutId, middleLayout, false);
        middleLayout.addView(view);
        titleView.setVisibility(View.GONE);
        return view;
    }
}
