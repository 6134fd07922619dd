/*
 * Checks the set-password form and starts the request through the activity's passwordLogic,
 * showing a loading message first.
 */
package com.landabex.beike.android.ui.profile;

import android.text.TextUtils;
import android.view.View;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.account2.CurrentUserStore;
import com.landabex.beike.android.logic.account2.PasswordUtils;

class SetPasswordNextListener implements View.OnClickListener {
    final SetPassWordActivity activity;

    SetPasswordNextListener(SetPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An empty new password shows set_password_error; a non-empty one must pass
        // validatePassword, and if it fails nothing is sent here.
        if (TextUtils.isEmpty(this.activity.password_edit.getText().toString())) {
            activity.showToast(R.string.set_password_error);
        } else {
            if (PasswordUtils.validatePassword(activity.getApplicationContext(), this.activity.password_edit)) {
                // Users who already have a password must also give a valid old one; both values go
                // through PasswordUtils.md5 and are passed old first, new second.
                if (CurrentUserStore.getCurrentUser().isHave_password()) {
                    if (PasswordUtils.validatePassword(activity.getApplicationContext(), this.activity.password_edit_old)) {
                        activity.showLoadingMessage("");
                        activity.passwordLogic.setPassword(PasswordUtils.md5(activity.password_edit_old.getText().toString()), PasswordUtils.md5(activity.password_edit.getText().toString()));
                    }
                } else {
                    activity.showLoadingMessage("");
                    // Users without a password send an empty string as the old value and only the
                    // md5 of the new one.
                    activity.passwordLogic.setPassword("", PasswordUtils.md5(this.activity.password_edit.getText().toString()));
                }

            }

        }
    }
}
