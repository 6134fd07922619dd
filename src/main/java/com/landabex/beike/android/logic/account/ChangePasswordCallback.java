/*
 * Handles the change-password reply. On success it marks the stored current user as having a
 * password, saves that user back, and then posts CHANGE_PASSWORD_SUCCESS with the raw reply. On
 * failure it posts the ErrorInfo under CHANGE_PASSWORD_ERROR.
 */
package com.landabex.beike.android.logic.account;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.db.model.CurrentUser;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.account2.CurrentUserStore;

class ChangePasswordCallback extends ServiceCallback {

    final AuthServiceImpl service;

    ChangePasswordCallback(AuthServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Object o) {
        // Reads, changes and saves the stored user. Saving it before the event means listeners
        // already see have_password as true.
        CurrentUser currentUser = CurrentUserStore.getCurrentUser();
        currentUser.setHave_password(true);

        CurrentUserStore.setCurrentUser(currentUser);

        service.postEvent(new ExtraMessage(AuthService.CHANGE_PASSWORD_SUCCESS, o));
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        service.postEvent(new ExtraMessage(AuthService.CHANGE_PASSWORD_ERROR, errorInfo));
    }
}
