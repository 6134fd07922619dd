/*
 * Positive-button handler of the cancel-deal confirmation dialog. It reaches the activity through
 * CancelDealClickListener, asks dealLogic.close2 to close the deal identified by dealId, and shows
 * a loading message.
 */
package com.landabex.beike.android.ui.deal;

import android.content.DialogInterface;

import com.landabex.beike.android.utils.ToastUtil;

class CancelConfirmListener implements DialogInterface.OnClickListener {
  final CancelDealClickListener cancelListener;

  CancelConfirmListener(CancelDealClickListener cancelListener) {
    this.cancelListener = cancelListener;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
        ToastUtil.showToast(cancelListener.activity.getHostContext(), "OrderDetail_Cancel_Click");
        cancelListener.activity.dealLogic.close2(cancelListener.activity.dealId);
        // The loading message appears only once close2 has been called, so the request is already
        // sent.
        cancelListener.activity.showLoadingMessage("");
  }
}
