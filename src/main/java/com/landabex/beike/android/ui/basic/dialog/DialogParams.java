/*
 * Holds every setting of a dialog in public fields and turns them into an AlertController's
 * content through apply(). apply() sets the title, buttons, message and custom view, then builds a
 * list view when items or an adapter are present, then builds checkboxes when texts are present.
 * The list and the checkboxes get adapters and listeners that keep a reference to this object.
 * Those helpers read checkedItems, itemListener, multiChoiceListener and checkBoxListener at event
 * time. The multi-choice click path also writes row states back into checkedItems. Fields should
 * therefore be set before apply(), and the arrays must stay as long as the rows or checkboxes they
 * describe.
 */
package com.landabex.beike.android.ui.basic.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.landabex.beike.android.R;

public class DialogParams {

    public CharSequence title;
    public CharSequence message;
    public String positiveText;
    public String negativeText;
    public String neutralText;
    public View customView;
    /**
     * The default of -1 means no layout; apply() inflates this only when it passes its resource-id
     * range check.
     */
    public int customLayoutId = -1;
    public CharSequence[] items;
    public ListAdapter adapter;
    /**
     * Per-row checked flags for multi-choice lists, indexed by row position, so the array must be
     * at least as long as items; the click listener updates it in place.
     */
    public boolean[] checkedItems;
    /**
     * Initial states for the checkboxes, indexed like checkBoxTexts; it is read only while
     * building and is never updated when a box changes.
     */
    public boolean[] checkBoxChecked;
    public String[] checkBoxTexts;
    public boolean multiChoice = false;
    public boolean singleChoice = false;
    /**
     * Passed unchanged to controller.checkedItem, so the default of -1 is forwarded as well.
     */
    public int checkedItemIndex = -1;

    public DialogInterface.OnClickListener itemListener;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnClickListener neutralListener;
    public DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
    public OnItemCheckedListener checkBoxListener;

    public final Context context;
    public final LayoutInflater inflater;

    public DialogParams(Context context) {
        this.context = context;
        this.inflater  = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Creates the items list, single or multi choice.
     * 创建单选或多选列表
     */
    private void buildListView(AlertController controller) {
        final ListView listView = (ListView)this.inflater.inflate(R.layout.dialog_listview, null);
        ListAdapter adapter;
        if (multiChoice) {
            // Multi-choice takes precedence over singleChoice and over a supplied adapter: rows
            // always come from items in this mode.
            adapter = new MultiChoiceAdapter(this, context, R.layout.dialog_simple_multi_choice, items, listView);
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        } else {
            int layout = singleChoice ? R.layout.dialog_simple_single_choice :
                    R.layout.dialog_simple_item;
            // A supplied adapter wins over items, so the layout chosen above matters only for the
            // fallback ArrayAdapter.
            adapter = (this.adapter != null)? this.adapter : new ArrayAdapter<CharSequence>(context, layout, items);
            // Any non-multi list uses single choice mode, including the plain item layout.
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }
        controller.adapter = adapter;
        controller.checkedItem = checkedItemIndex;

        // An item listener takes priority, so rows report through it even if
        // multiChoiceListener is also set. With neither listener, row clicks are not handled.
        if (itemListener != null) {
            listView.setOnItemClickListener(new SingleChoiceItemClickListener(this, controller));
        } else if (multiChoiceListener != null) {
            listView.setOnItemClickListener(new MultiChoiceItemClickListener(this, listView, controller));
        }

        controller.listView = listView;
    }

    /**
     * 根据 checkBoxTexts 的长度，生成相应个数的 CheckBox.
     * <p />
     * 如果有选中状态，则将相应 CheckBox 的 checked 状态恢复为之前的状态
     */
    private void buildCheckBoxes(AlertController controller) {
        // Builds one wrapped checkbox per text, so an empty checkBoxTexts yields an empty view
        // array.
        View[] views = new View[checkBoxTexts.length];
        for (int i = 0; i < checkBoxTexts.length; i++) {
            View checkBoxLayout = inflater.inflate(R.layout.dialog_check_box, null);
            CheckBox checkBox = (CheckBox) checkBoxLayout.findViewById(R.id.dialog_checkbox);
            checkBox.setText(checkBoxTexts[i]);

            if (checkBoxChecked != null) {
                checkBox.setChecked(checkBoxChecked[i]);
            }
            // The listener is attached after setChecked, so restoring the initial state does not
            // fire onCheckChanged.
            checkBox.setOnCheckedChangeListener(new CheckBoxCheckedListener(this, i));
            views[i] = checkBoxLayout;
        }
        controller.customViews = views;
    }

    public void apply(AlertController controller) {
        // "".equals only matches a String, so an empty non-String CharSequence title is still set.
        if (title != null && !"".equals(title)) {
            controller.setTitle(title);
        }

        // Each button is added only when its text is non-null; its listener may be null, and the
        // click handlers check for that.
        if (positiveText != null) {
            controller.setPositiveButton(positiveText, positiveListener);
        }

        if (neutralText != null) {
            controller.setNeutralButton(neutralText, neutralListener);
        }

        if (negativeText != null) {
            controller.setNegativeButton(negativeText, negativeListener);
        }

        if (message != null) {
            controller.setMessage(message);
        }

        // only values in the resource id range are inflated as a layout
        if (customLayoutId >= 0x1000000) {
            // An inflated layout replaces any customView assigned directly; with the default -1
            // the check fails and customView is kept.
            customView = inflater.inflate(customLayoutId, null);
        }

        if (customView != null) {
            controller.setCustomView(customView);
        }

        // The list is added alongside any message or custom view rather than replacing them.
        if (items != null || adapter != null) {
            buildListView(controller);
        }

        if (checkBoxTexts != null) {
            buildCheckBoxes(controller);
        }
    }
}
