/*
 * Dialog button listener bound to a GridDisplayActivity; its onClick returns without acting on the
 * dialog or the pressed button.
 */
package com.landabex.beike.android.ui.mobilerecycling.evaluate;

import android.content.DialogInterface;

class GridDialogClickListener implements DialogInterface.OnClickListener {
    final GridDisplayActivity activity;

    GridDialogClickListener(GridDisplayActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
