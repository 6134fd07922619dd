/*
 * Passes the reset-password reply on unchanged: the response object goes out under
 * FORGOT_PASSWORD_SUCCESS and the ErrorInfo under FORGOT_PASSWORD_ERROR. No local state is
 * touched.
 */
package com.landabex.beike.android.logic.account;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;

class ForgotPasswordCallback extends ServiceCallback {

    /**
     * The owner whose postEvent delivers both outcomes.
     */
    final AuthServiceImpl service;

    ForgotPasswordCallback(AuthServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Object o) {
        service.postEvent(new ExtraMessage(AuthService.FORGOT_PASSWORD_SUCCESS, o));
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        service.postEvent(new ExtraMessage(AuthService.FORGOT_PASSWORD_ERROR, errorInfo));
    }
}
