package com.landabex.beike.framework.ui.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Text input for free-text content (remarks, feedback, appraisals) whose length can be capped.
 */
public class BeikeContentInput extends EditText {

    public BeikeContentInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxLength(int maxLength) {
        setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
    }
}
