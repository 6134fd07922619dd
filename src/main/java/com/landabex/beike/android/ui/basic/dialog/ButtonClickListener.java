package com.landabex.beike.android.ui.basic.dialog;

import android.view.View;

import com.landabex.beike.android.R;
import com.belsario.protocol.RecycleTime;
import com.belsario.protocol.RecycleTimeSet;

import java.util.List;

/**
 * Handles RecycleTimePicker's confirm and cancel buttons by view id. Confirm reads the picker's
 * current day and time indices, passes the label key and the chosen time's id to the listener if
 * one is set, and then dismisses. Cancel only dismisses.
 */
class ButtonClickListener implements View.OnClickListener {

    final RecycleTimePicker owner;

    ButtonClickListener(RecycleTimePicker owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_btn:
                String describe = owner.getSelectionKey();

                // dayIndex and timeIndex index timeSets directly, because loadData builds the
                // label lists in the same order as the sets and their times.
                RecycleTimeSet timeSet = owner.timeSets.get(owner.dayIndex);
                List<RecycleTime> timesList = timeSet.getTimes();
                RecycleTime timeInfo = timesList.get(owner.timeIndex);

                long timeId = timeInfo.getId();

                if (owner.listener != null) {
                    owner.listener.onSelected(describe, timeId, owner.dayIndex, owner.timeIndex);
                }

                // The dialog is dismissed whether or not a listener is set.
                owner.dismiss();
                break;
            case R.id.cancel_btn:
                owner.dismiss();
                break;
            default:
                break;
        }
    }
}
