/*
 * Listener for the price dialog's positive button; it keeps a reference to the owning list but
 * runs no code when pressed.
 */
package com.landabex.beike.android.ui.mobilerecycling.view;

import android.content.DialogInterface;

class NoOpDialogListener implements android.content.DialogInterface.OnClickListener {
    final MobileSeriesList list;

    NoOpDialogListener(MobileSeriesList list) {
        this.list = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
