/*
 * View click handler that forwards each tap to SelectAddressActivity.onBackPressed.
 */
package com.landabex.beike.android.ui.address;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final SelectAddressActivity activity;

    BackClickListener(SelectAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
