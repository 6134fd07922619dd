package com.landabex.beike.android.ui.sliding;

import android.content.DialogInterface;
import android.content.Intent;

import com.landabex.beike.android.ui.login.PasswordLoginActivity;

/**
 * OK of the kick-out dialog (the dialog closes itself): the user, now logged out, is offered the
 * login screen.
 */
class KickOutConfirmListener implements DialogInterface.OnClickListener {
    final MainSlidingActivity activity;

    KickOutConfirmListener(MainSlidingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, PasswordLoginActivity.class);
        intent.putExtra("is_frombottom", true);
        activity.startActivity(intent);
        activity.enterFromBottom();
    }
}
