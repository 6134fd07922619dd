package com.landabex.beike.android.ui.basic.dialog;

/**
 * 选择某一项触发
 *
 */
public interface OnItemCheckedListener {
    /**
     * on check change
     *
     * @param position 位置
     * @param checked  boolean
     */
    void onCheckChanged(int position, boolean checked);
}
