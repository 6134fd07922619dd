package com.landabex.beike.android.ui.basic.uiimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of a portrait (the recycler's on the deal detail), set through ImageDisplayHelper.
 */
public class UIImageView extends ImageView {

    public UIImageView(Context context) {
        super(context);
    }

    public UIImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
