/*
 * Click listener that only dismisses the given dialog; it backs the plain confirm button of the
 * evaluate dialog.
 */
package com.landabex.beike.android.utils;

import android.view.View;

import com.landabex.beike.android.ui.basic.dialog.AlipayDialog;

final class EvaluateDismissListener implements View.OnClickListener {

    final AlipayDialog dialog;

    EvaluateDismissListener(AlipayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
