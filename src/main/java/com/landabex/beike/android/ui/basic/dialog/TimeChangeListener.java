package com.landabex.beike.android.ui.basic.dialog;

import com.landabex.beike.framework.ui.widget.NumberPicker;
import com.landabex.beike.framework.ui.widget.OnValueChangedListener;

/**
 * Reacts to the time picker. The new value becomes the owner's time index, the state text shows or
 * hides for that slot, and the confirm button follows the slot's flag.
 */
class TimeChangeListener implements OnValueChangedListener {

    final RecycleTimePicker owner;

    TimeChangeListener(RecycleTimePicker owner) {
        this.owner = owner;
    }

    @Override
    public void onValueChanged(NumberPicker numberPicker, int old, int limit) {
        owner.updateTimeState(limit);
        owner.updateConfirmButton();
    }
}
