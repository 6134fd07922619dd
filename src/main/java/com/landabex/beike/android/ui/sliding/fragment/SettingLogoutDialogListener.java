/*
 * When the dialog button is pressed, calls ToastUtil.showToast with a fixed key, logs out through
 * preferenceLogic, then calls updateUserInfo with an empty string.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.content.DialogInterface;

import com.landabex.beike.android.utils.ToastUtil;

class SettingLogoutDialogListener implements DialogInterface.OnClickListener {
    final MainSettingFragment fragment;

    SettingLogoutDialogListener(MainSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ToastUtil.showToast(this.fragment.getHostContext(), "Setting_Out_Click");
        fragment.preferenceLogic.logout();
        // Ordered after logout, so updateUserInfo runs on the state that logout left behind.
        this.fragment.updateUserInfo("");
    }
}
