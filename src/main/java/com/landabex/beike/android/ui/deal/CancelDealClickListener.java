package com.landabex.beike.android.ui.deal;

import android.view.View;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.dialog.DialogBuilder;

class CancelDealClickListener implements View.OnClickListener {
    final DealDetailActivity activity;

    CancelDealClickListener(DealDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Asks for confirmation first. Only the positive button goes on to close the deal, through
        // CancelConfirmListener. The negative button runs CancelDismissListener.
        new DialogBuilder(activity.getHostContext())
                .setMessage(R.string.tips_confirm_cancel_deal)
                .setNegativeButton(R.string.dialog_btn_cancel, new CancelDismissListener(this))
                .setPositiveButton(R.string.confirm,
                        new CancelConfirmListener(this))
                .build()
                .show();

    }
}
