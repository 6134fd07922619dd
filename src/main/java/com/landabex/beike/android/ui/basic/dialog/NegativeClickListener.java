package com.landabex.beike.android.ui.basic.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * Handles the negative button: it calls the controller's negativeListener, if set, with
 * BUTTON_NEGATIVE, then always dismisses, so that listener cannot keep the dialog open.
 */
class NegativeClickListener implements View.OnClickListener{

    final AlertController controller;

    NegativeClickListener(AlertController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (controller.negativeListener != null) {
            controller.negativeListener.onClick(controller.dialogInterface, DialogInterface.BUTTON_NEGATIVE);
        }
        controller.dialogInterface.dismiss();
    }
}
