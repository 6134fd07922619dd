/*
 * Negative-button handler of the cancel-deal confirmation dialog; its onClick is empty, so
 * choosing it leaves the deal untouched.
 */
package com.landabex.beike.android.ui.deal;

import android.content.DialogInterface;

class CancelDismissListener implements DialogInterface.OnClickListener {
  final CancelDealClickListener cancelListener;

  CancelDismissListener(CancelDealClickListener cancelListener) {
    this.cancelListener = cancelListener;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
  }
}
