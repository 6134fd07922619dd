/*
 * Handles the positive button of the dialog that RegisterCallback shows on error 20301. It closes
 * the dialog and only then reports REGISTER_SUCCESS through the callback's service.
 */
package com.landabex.beike.android.logic.account;

import android.content.DialogInterface;

class GoBookRecycleListener implements DialogInterface.OnClickListener{

    final RegisterCallback callback;

    GoBookRecycleListener(RegisterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface,int which) {
    dialogInterface.dismiss();
            callback.service.postCode(AuthService.REGISTER_SUCCESS);
    }
}
