package com.landabex.beike.android.ui.basic.dialog;

/**
 * Receives a confirmed pick: the day and time labels joined by "#", the slot's id, and the day and
 * time indices.
 */
public interface OnSelectedListener {

    void onSelected(String describe, long time_id, int day_index, int time_index);
}
