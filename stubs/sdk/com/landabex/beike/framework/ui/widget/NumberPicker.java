/*
 * Stand-in for the repackaged backport NumberPicker (android-numberpicker, served only as an
 * apklib): the platform picker, with the value listener type the app uses.
 */
package com.landabex.beike.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnValueChangedListener(final OnValueChangedListener listener) {
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                listener.onValueChanged(NumberPicker.this, oldVal, newVal);
            }
        });
    }

    /**
     * The picker's text input.
     */
    public static class CustomEditText extends EditText {
        public CustomEditText(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
