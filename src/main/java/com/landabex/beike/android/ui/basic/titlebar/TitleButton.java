/*
 * Title bar button that shows either a string resource or a left-side drawable icon, never both.
 */
package com.landabex.beike.android.ui.basic.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 标题栏按钮: a word or an icon.
 */
public class TitleButton extends TextView {

    public TitleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Text mode clears any icon and icon mode clears the text; either way the button is made
     * visible, so a hidden button shows once content is set.
     */
    void setContent(int res, boolean isText) {
        if (isText) {
            setText(res);
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            setText(null);
            setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        }
        setVisibility(View.VISIBLE);
    }
}
