/*
 * Click handler for a dialog shown by SelectAddressTimeActivity. Depending on a flag fixed at
 * construction, it either returns to the main screen or only dismisses the dialog.
 */
package com.landabex.beike.android.ui.mobilerecycling;

import android.content.Intent;
import android.view.View;

import com.landabex.beike.android.ui.basic.dialog.BaseDialog;

class DialogCloseListener implements View.OnClickListener {
  final SelectAddressTimeActivity activity;
  final boolean goToMain;
  final BaseDialog dialog;
  DialogCloseListener(SelectAddressTimeActivity activity, boolean goToMain, BaseDialog dialog) {
    this.activity = activity;
    this.goToMain = goToMain;
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    // When goToMain is false, the app navigates to the main sliding screen with status extra 0.
    // When it is true, only the dialog closes and the activity stays.
    if (!this.goToMain) {
      final Intent intent = new Intent("com.landabex.beike.android.MainSlidingAction");
      // CLEAR_TOP finishes any activities above an existing main screen in the task instead of
      // stacking a new copy on top.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.putExtra("extra_status_key", 0);
      activity.startActivity(intent);
      activity.slideFromRight();
    } else {
      dialog.dismiss();
    }
  }
}
