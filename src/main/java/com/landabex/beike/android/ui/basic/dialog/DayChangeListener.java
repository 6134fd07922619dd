package com.landabex.beike.android.ui.basic.dialog;

import com.landabex.beike.framework.ui.widget.NumberPicker;
import com.landabex.beike.framework.ui.widget.OnValueChangedListener;

/**
 * Reacts to the day picker. The new value becomes the owner's day index, the time wheel is rebuilt
 * for that day (which also resets the time index), and the confirm button follows the new slot's
 * flag.
 */
class DayChangeListener implements OnValueChangedListener {

    final RecycleTimePicker owner;

    DayChangeListener(RecycleTimePicker owner) {
        this.owner = owner;
    }

    @Override
    public void onValueChanged(NumberPicker numberPicker, int old, int limit) {
        owner.dayIndex = limit;
        owner.refreshTimes();//更新该天的时间列表
        owner.updateConfirmButton();// 更新确认按钮的状态
    }
}
