package com.landabex.beike.android.ui.basic.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Placeholder shown in place of a page's content.
 */
public class DefaultView extends FrameLayout {

    public DefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
