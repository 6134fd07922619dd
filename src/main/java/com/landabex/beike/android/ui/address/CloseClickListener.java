/*
 * View click handler that finishes SelectAddressActivity and then calls its exitToBottom, in that
 * order.
 */
package com.landabex.beike.android.ui.address;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final SelectAddressActivity activity;

    CloseClickListener(SelectAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.exitToBottom();
    }
}
