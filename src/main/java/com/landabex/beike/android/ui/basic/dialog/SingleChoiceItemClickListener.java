package com.landabex.beike.android.ui.basic.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * Reports a row click through itemListener, with the row position as the which argument, and
 * does not dismiss the dialog.
 */
class SingleChoiceItemClickListener implements AdapterView.OnItemClickListener {

    final DialogParams params;
    final AlertController controller;

    SingleChoiceItemClickListener(DialogParams params, AlertController controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // itemListener is non-null here because buildListView installs this listener only in
        // that case.
        params.itemListener.onClick(controller.dialogInterface, position);
    }
}
