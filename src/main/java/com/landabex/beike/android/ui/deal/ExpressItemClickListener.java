/*
 * Item click handler for a list inside an AlipayDialog. A click on any row dismisses that dialog;
 * the row's position and id are not used.
 */
package com.landabex.beike.android.ui.deal;

import android.view.View;
import android.widget.AdapterView;

import com.landabex.beike.android.ui.basic.dialog.AlipayDialog;

class ExpressItemClickListener implements AdapterView.OnItemClickListener {
  final DealDetailActivity activity;

  final AlipayDialog dialog;

  ExpressItemClickListener(DealDetailActivity activity, AlipayDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onItemClick(final AdapterView<?> parent, final View view, final int position,
      final long id) {
    dialog.dismiss();
  }
}
