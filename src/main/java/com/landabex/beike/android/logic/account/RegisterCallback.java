/*
 * Completes registration. A non-null UserInfo is stored, initEnv runs, and REGISTER_SUCCESS and
 * FlagMessage 1001 are posted; a null body becomes error 99999. On error, 20302 reports a vericode
 * message and any other unhandled code posts REGISTER_ERROR. For 20301, the user carried in the
 * error is signed in and a non-cancelable dialog is shown, whose button (GoBookRecycleListener)
 * later posts REGISTER_SUCCESS.
 */
package com.landabex.beike.android.logic.account;

import android.view.WindowManager;
import android.widget.TextView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.FlagMessage;
import com.landabex.beike.android.logic.account2.CurrentUserStore;
import com.landabex.beike.android.ui.AppEnvironment;
import com.landabex.beike.android.ui.AppRuntime;
import com.landabex.beike.android.ui.basic.dialog.BaseDialog;
import com.landabex.beike.android.ui.basic.dialog.DialogBuilder;
import com.belsario.protocol.UserInfo;

class RegisterCallback extends ServiceCallback<UserInfo> {

    final AuthServiceImpl service;

    RegisterCallback(AuthServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        if (userInfo != null) {
            CurrentUserStore.setCurrentUser(userInfo);

            AppRuntime.getInstance().initEnv();

            // Success here is a bare code, unlike login's ExtraMessage, which carries classId.
            service.postCode(AuthService.REGISTER_SUCCESS);

            service.postEvent(new FlagMessage(1001));
        } else {
            service.postError(99999, "服务器未正确返回用户信息");
        }
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        // Example: 20302 gives the vericode string, 20301 takes the dialog branch, and 500 gives
        // REGISTER_ERROR.
        if (errorInfo.getCode() == 20302) {
            service.postError(99999, R.string.vericode_error);
        } else if (errorInfo.getCode() == 20301) {
            // the error carries a user that is signed in before the dialog is shown
            CurrentUserStore.setCurrentUser((UserInfo)errorInfo.getData());

            AppRuntime.getInstance().initEnv();

            service.postEvent(new FlagMessage(1001));
            // The dialog is built on the application context rather than an activity. The window
            // type set below is what lets it show in that case.
            final BaseDialog dialog = new DialogBuilder(AppEnvironment.getAppContext())
                    .setCustomLayout(R.layout.customdialog1)
                    .setPositiveButton(R.string.go_bookrecycle,new GoBookRecycleListener(RegisterCallback.this))
                    .build();
            // The custom layout must contain a TextView with the id dialog_string. Its text is set
            // in black from registration_user.
            final TextView tv = (TextView) dialog.getCustomView().findViewById(R.id.dialog_string);
            tv.setTextColor(AppEnvironment.getAppContext().getResources().getColor(android.R.color.black));
            tv.setText(R.string.registration_user);
            // The dialog cannot be cancelled, so the only way out is the positive button. That
            // button is what posts REGISTER_SUCCESS on this path.
            dialog.setCancelable(false);
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            dialog.show();
        } else {
            service.postCode(AuthService.REGISTER_ERROR);
        }
    }
}
