/*
 * Completes the password login. A non-null UserInfo is stored as the current user, the runtime
 * environment is initialised, and LOGIN_SUCCESS carrying the caller's classId is posted, followed
 * by FlagMessage 1001. A null body or an error is reported as a failure: error code 20201 becomes
 * a vericode message and any other code a bare LOGIN_ERROR.
 */
package com.landabex.beike.android.logic.account;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.message2.FlagMessage;
import com.landabex.beike.android.logic.account2.CurrentUserStore;
import com.landabex.beike.android.ui.AppRuntime;
import com.belsario.protocol.UserInfo;

class LoginCallback extends ServiceCallback<UserInfo> {

    final AuthServiceImpl service;
    final long classId;

    LoginCallback(AuthServiceImpl service, long classId) {
        this.service = service;
        this.classId = classId;
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        if (userInfo != null) {

            // The user is stored before initEnv and before the events, so both find it already
            // set.
            CurrentUserStore.setCurrentUser(userInfo);

            AppRuntime.getInstance().initEnv();
            service.postEvent(new ExtraMessage(AuthService.LOGIN_SUCCESS, classId));

            service.postEvent(new FlagMessage(1001));
        } else {
            // A success with no body is reported as error 99999 with a fixed text, not as
            // LOGIN_ERROR.
            service.postError(99999, "服务器未正确返回用户信息");
        }
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        // Only 20201 gets its own message. The ErrorInfo itself is never passed on.
        if (errorInfo.getCode() == 20201) {
            service.postError(99999, R.string.vericode_error);
        } else {
            service.postCode(AuthService.LOGIN_ERROR);
        }
    }
}
