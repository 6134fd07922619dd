/*
 * View click handler that calls submit on ModifyAddressActivity, with no checks of its own.
 */
package com.landabex.beike.android.ui.address;

import android.view.View;

class ModifyAddressClickListener implements View.OnClickListener {

    final ModifyAddressActivity activity;

    ModifyAddressClickListener(ModifyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
