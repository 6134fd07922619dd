package com.landabex.beike.android.ui.basic.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * Handles the positive button: it calls the controller's positiveListener, if set, with
 * BUTTON_POSITIVE, then always dismisses, so that listener cannot keep the dialog open.
 */
class PositiveClickListener implements View.OnClickListener{

    final AlertController controller;

    PositiveClickListener(AlertController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (controller.positiveListener != null) {
            controller.positiveListener.onClick(controller.dialogInterface, DialogInterface.BUTTON_POSITIVE);
        }
        controller.dialogInterface.dismiss();
    }
}
