/*
 * Handler whose a method posts ErrorInfo code 20101 with an empty message on the default EventBus
 * if a current user is stored, and otherwise opens PasswordLoginActivity with the bottom-entry
 * transition. The data and jsCallback arguments are not used.
 */
package com.landabex.beike.android.ui.basic;

import android.content.Intent;

import de.greenrobot.event.EventBus;

import com.landabex.beike.android.logic.account2.CurrentUserStore;
import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.ui.login.PasswordLoginActivity;

class JsLoginHandler implements com.fangjian.e {

    final BasicWebViewFragment fragment;

    JsLoginHandler(BasicWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(String data, com.fangjian.f jsCallback) {
        if (CurrentUserStore.getCurrentUser() != null) {
            EventBus.getDefault().post(new ErrorInfo(20101, ""));
        } else {
            // Any exception from starting the login screen or the transition is only printed, so
            // the call returns normally.
            try {
                fragment.startActivity(new Intent(fragment.getHostActivity(), PasswordLoginActivity.class));
                fragment.enterFromBottom();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
