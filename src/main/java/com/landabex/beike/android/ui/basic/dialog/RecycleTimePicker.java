/*
 * Shows a dialog with two wheels, days and times of day, built from a list of RecycleTimeSet
 * entries, and reports the confirmed choice. loadData turns the sets into parallel lists of day
 * labels, per-day time labels and per-day flags, all indexed by dayIndex and timeIndex. A true
 * flag marks a slot that shows the state text and that confirm ignores. The listener classes in
 * this package read and write dayIndex, timeIndex, timeSets and listener directly. The data is
 * read only during construction.
 */
package com.landabex.beike.android.ui.basic.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.landabex.beike.android.R;
import com.landabex.beike.framework.ui.widget.NumberPicker;
import com.landabex.beike.framework.ui.widget.OnValueChangedListener;
import com.belsario.protocol.RecycleTime;
import com.belsario.protocol.RecycleTimeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 回收时间选择对话框
 *
 *
 */
public class RecycleTimePicker {
    private BaseDialog dialog;
    List<RecycleTimeSet> timeSets;
    private List<String> dayLabels;
    private List<List<String>> timeLabels;//每一天中具体的时间
    private List<List<Boolean>> enabledFlags;
    private NumberPicker dayPicker;
    private NumberPicker timePicker;
    private NumberPicker.CustomEditText timeInput;
    private TextView stateView;
    private Button confirmButton;
    private Button cancelButton;
    private Context context;
    OnSelectedListener listener;
    int dayIndex = 0;
    int timeIndex = 0;

    /**
     * 构造
     *
     * @param context    上下文
     * @param timeSets   按天分组的时间段列表
     * @param defaultDay 日子默认
     * @param defaultTime 时间默认
     */
    public RecycleTimePicker(Context context, List<RecycleTimeSet> timeSets, int defaultDay, int defaultTime) {
        this.context = context;
        this.timeSets = timeSets;
        initViews();
        // Defaults are used only when both are non-negative; otherwise the first day is shown with
        // the time wheel's usual starting slot.
        if (defaultDay >= 0 && defaultTime >= 0) {
            selectIndices(defaultDay, defaultTime);
        } else {
            initDayPicker();
            refreshTimes();
        }
        updateConfirmButton();
    }

    /**
     * Field initializers run before the constructor body, so these listeners exist when initViews
     * attaches them, even though they are declared later.
     */
    private OnValueChangedListener dayListener = new DayChangeListener(this);
    private OnValueChangedListener timeListener = new TimeChangeListener(this);

    void updateTimeState(int limit) {
        List<Boolean> flags = enabledFlags.get(dayIndex);
        // A true flag marks the slot as unavailable and shows the state text. INVISIBLE keeps the
        // text's space, so the layout does not shift between slots.
        if (flags.get(limit)) {//不可使用
            stateView.setVisibility(View.VISIBLE);
        } else {
            stateView.setVisibility(View.INVISIBLE);
        }
        this.timeIndex = limit;
    }

    private void selectIndices(int day, int time) {
        loadData();
        // Out-of-range defaults are ignored and the index stays 0. For example, defaultDay 5 with
        // three days keeps day 0, and defaultTime is then checked against day 0's times.
        if (day < dayLabels.size()) {
            this.dayIndex = day;
        }
        if (time < timeLabels.get(dayIndex).size()) {
            this.timeIndex = time;
        }

        configurePicker(dayPicker, dayLabels.toArray(new String[dayLabels.size()]), dayIndex);
        List<String> timeStrs = timeLabels.get(dayIndex);
        configurePicker(timePicker, timeStrs.toArray(new String[timeStrs.size()]), timeIndex);
        updateTimeState(timeIndex);
    }

    private void configurePicker(NumberPicker picker, String[] data, int defaultCheck) {
        picker.setDisplayedValues(data);
        picker.setMinValue(0);
        // The wheel values run from 0 to length-1, so a wheel value is also the index into data
        // and into the parallel lists.
        picker.setMaxValue(data.length - 1);
        picker.setValue(defaultCheck);
        picker.setWrapSelectorWheel(false);
    }

    private View.OnClickListener clickListener = new ButtonClickListener(this);

    private void initViews() {
        // With a null parent the custom view gets no layout params from a parent; the dialog's
        // controller places it in the content panel later.
        View customView = LayoutInflater.from(context).inflate(R.layout.select_date_main, null);
        dialog = new DialogBuilder(context)
                .setTitle(R.string.set_time_tips)
                .setView(customView).build();

        dayPicker = (NumberPicker) customView.findViewById(R.id.day_picker);
        timePicker = (NumberPicker) customView.findViewById(R.id.time_picker);
        timeInput = (NumberPicker.CustomEditText) timePicker.findViewById(R.id.np__numberpicker_input);
        dayPicker.setOnValueChangedListener(dayListener);
        timePicker.setOnValueChangedListener(timeListener);
        stateView = (TextView) customView.findViewById(R.id.time_state);
        confirmButton = (Button) customView.findViewById(R.id.confirm_btn);
        cancelButton = (Button) customView.findViewById(R.id.cancel_btn);

        confirmButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
    }

    private void initDayPicker() {
        loadData();
        configurePicker(dayPicker, dayLabels.toArray(new String[dayLabels.size()]), dayIndex);
    }

    final void refreshTimes() {
        List<String> data = timeLabels.get(dayIndex);
        // Starts on the second slot when the day has at least two, otherwise on the first. For
        // example, three slots give timeIndex 1 and one slot gives 0.
        this.timeIndex = data.size() <= 1 ? 0 : 1;
        configurePicker(timePicker, data.toArray(new String[data.size()]), timeIndex);
        updateTimeState(timeIndex);
    }

    final String getSelectionKey() {
        // Builds the key from the two labels, for example a day label D and a time label T give
        // "D#T".
        return dayLabels.get(dayIndex) + "#" + timeLabels.get(dayIndex).get(timeIndex);
    }

    private void loadData() {
        dayLabels = new ArrayList<String>();
        enabledFlags = new ArrayList<List<Boolean>>();
        timeLabels = new ArrayList<List<String>>();
        for (RecycleTimeSet item : timeSets) {
            // The day label is the set's day text followed directly by its week text.
            dayLabels.add(item.getDay() + item.getWeek());
            List<RecycleTime> times = item.getTimes();
            final List<Boolean> flag = new ArrayList<Boolean>();
            List<String> titles = new ArrayList<String>();
            for (RecycleTime fg : times) {
                // getBomb supplies the flag that marks a slot as unavailable, and getTime_desc
                // supplies the wheel label.
                flag.add(fg.getBomb());
                titles.add(fg.getTime_desc());
            }
            timeLabels.add(titles);
            enabledFlags.add(flag);
        }
    }

    final void updateConfirmButton() {
        // A flagged slot makes confirm ignore clicks by turning clickable off rather than
        // disabling the button.
        boolean disable = enabledFlags.get(dayIndex).get(timeIndex);
        if (disable) {
            confirmButton.setClickable(false);
        } else {
            confirmButton.setClickable(true);
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        // Dismisses only while showing, so repeated calls, such as cancel after confirm, do
        // nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
