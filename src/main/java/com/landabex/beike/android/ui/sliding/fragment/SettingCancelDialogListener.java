/*
 * A dialog button handler whose body is empty, so pressing this button leaves the settings
 * fragment untouched.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.content.DialogInterface;

class SettingCancelDialogListener implements DialogInterface.OnClickListener {
    final MainSettingFragment fragment;

    SettingCancelDialogListener(MainSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
