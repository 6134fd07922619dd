/*
 * Ends the session whatever the server answers. Both handlers post LOGOUT_SUCCESS, tear down the
 * environment with unInitEnv, and then post FlagMessage 1001, in that order. Listeners therefore
 * never receive a logout error code from this class.
 */
package com.landabex.beike.android.logic.account;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.FlagMessage;
import com.landabex.beike.android.ui.AppRuntime;

class LogoutCallback extends ServiceCallback {

    final AuthServiceImpl service;

    LogoutCallback(AuthServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Object o) {
        // LOGOUT_SUCCESS is posted before unInitEnv is called.
        service.postCode(AuthService.LOGOUT_SUCCESS);

        AppRuntime.getInstance().unInitEnv();

        service.postEvent(new FlagMessage(1001));
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        // a failed request still logs the user out locally
        service.postCode(AuthService.LOGOUT_SUCCESS);

        AppRuntime.getInstance().unInitEnv();

        service.postEvent(new FlagMessage(1001));
    }
}
