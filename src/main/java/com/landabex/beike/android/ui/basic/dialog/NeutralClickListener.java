package com.landabex.beike.android.ui.basic.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * Handles the neutral button: it calls the controller's neutralListener, if set, with
 * BUTTON_NEUTRAL, then always dismisses, so that listener cannot keep the dialog open.
 */
class NeutralClickListener implements View.OnClickListener{

    final AlertController controller;

    NeutralClickListener(AlertController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (controller.neutralListener != null) {
            controller.neutralListener.onClick(controller.dialogInterface, DialogInterface.BUTTON_NEUTRAL);
        }
        controller.dialogInterface.dismiss();
    }
}
