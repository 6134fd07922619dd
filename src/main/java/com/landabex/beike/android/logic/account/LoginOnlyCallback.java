/*
 * Follows the same success path as LoginCallback but for login_only: it stores the user, calls
 * initEnv, then posts LOGIN_ONLY_SUCCESS with classId and FlagMessage 1001. On error, codes 20201
 * and 20203 map to two different vericode strings under 99999, and any other code maps to
 * LOGIN_ONLY_ERROR.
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

class LoginOnlyCallback extends ServiceCallback<UserInfo> {
    final AuthServiceImpl service;
    final long classId;

    LoginOnlyCallback(AuthServiceImpl service, long classId) {
        this.service = service;
        this.classId = classId;
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        if (userInfo != null) {
            CurrentUserStore.setCurrentUser(userInfo);

            AppRuntime.getInstance().initEnv();
            service.postEvent(new ExtraMessage(AuthService.LOGIN_ONLY_SUCCESS, classId));
            service.postEvent(new FlagMessage(1001));
        } else {
            // A null UserInfo counts as a failure: nothing is stored and no success event is sent.
            service.postError(99999, "服务器未正确返回用户信息");
        }
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        // Example: code 20203 posts R.string.vericode_error_2, while code 500 posts
        // LOGIN_ONLY_ERROR with no detail.
        if (errorInfo.getCode() == 20201) {
            service.postError(99999, R.string.vericode_error_1);
        }else if (errorInfo.getCode() == 20203) {
            service.postError(99999, R.string.vericode_error_2);
        } else {
            service.postCode(AuthService.LOGIN_ONLY_ERROR);
        }
    }
}
