/*
 * Stand-in for the backport NumberPicker's value listener (android-numberpicker).
 */
package com.landabex.beike.framework.ui.widget;

/**
 * Told when a NumberPicker's value changes.
 */
public interface OnValueChangedListener {
    void onValueChanged(NumberPicker picker, int oldVal, int newVal);
}
