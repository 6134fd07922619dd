/*
 * Click handler that starts the add-address screen with an implicit action string, not for a
 * result and with no extras, using the held activity only to start it.
 */
package com.landabex.beike.android.ui.address;

import android.content.Intent;
import android.view.View;

/**
 * Opens the add-address screen through its intent action.
 */
class OpenAddAddressClickListener implements View.OnClickListener {

    final SelectAddressActivity activity;

    OpenAddAddressClickListener(SelectAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent("com.landabex.beike.android.ADD_ADDRESS"));
    }
}
