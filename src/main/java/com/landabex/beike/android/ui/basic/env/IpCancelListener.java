/*
 * Callback for the IP dialog's cancel button; its body is empty, so a click does nothing here.
 */
package com.landabex.beike.android.ui.basic.env;

import android.content.DialogInterface;

class IpCancelListener implements DialogInterface.OnClickListener {

    final IpDialogClickListener dialogListener;

    IpCancelListener(IpDialogClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
