/*
 * Opens a dialog for typing a server address when the title button is tapped. It builds the dialog
 * with a cancel listener and a confirm listener, stores it in activity.ipDialog so the confirm
 * listener can read the field, and schedules the soft keyboard.
 */
package com.landabex.beike.android.ui.basic.env;

import android.os.Handler;
import android.view.View;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.dialog.DialogBuilder;

class IpDialogClickListener implements View.OnClickListener {

    final EnvironmentActivity activity;

    IpDialogClickListener(EnvironmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogBuilder builder = new DialogBuilder(activity.getHostContext());
        activity.ipDialog = builder.setTitle(R.string.ip_title)
                .setCustomLayout(R.layout.environment_ip_edittext)
                .setNegativeButton(R.string.dialog_btn_cancel, new IpCancelListener(this))
                .setPositiveButton(R.string.confirm, new IpConfirmListener(this))
                .build();
        Handler handler = new Handler();
        // The Handler posts to this thread's looper, so the keyboard toggle runs 100 ms later,
        // after show() below has already run.
        handler.postDelayed(new ShowKeyboardRunnable(this), 100);
        activity.ipDialog.show();
    }
}
