/*
 * Handles a row tap in a multi-choice list: it copies the row's new checked state into
 * params.checkedItems and reports it to multiChoiceListener.
 */
package com.landabex.beike.android.ui.basic.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class MultiChoiceItemClickListener implements AdapterView.OnItemClickListener {

    final DialogParams params;
    final ListView listView;
    final AlertController controller;

    MultiChoiceItemClickListener(DialogParams params, ListView listView, AlertController controller) {
        this.params = params;
        this.listView = listView;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // In multiple-choice mode the ListView has already toggled the row before this callback
        // runs, so isItemChecked returns the new state.
        if (params.checkedItems != null) {
            params.checkedItems[position] = listView.isItemChecked(position);
        }
        // Not null-checked because buildListView installs this listener only when
        // multiChoiceListener is set.
        params.multiChoiceListener.onClick(controller.dialogInterface, position,
                listView.isItemChecked(position));
    }
}
