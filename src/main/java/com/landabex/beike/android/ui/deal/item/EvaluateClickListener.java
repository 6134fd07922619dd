/*
 * On a tap of the evaluate button, shows a toast and starts EvaluationActivity for the deal held
 * by the given DealFinishItem, using that item's stored context.
 */
package com.landabex.beike.android.ui.deal.item;

import android.view.View;

import com.landabex.beike.android.ui.deal.EvaluationActivity;
import com.landabex.beike.android.utils.ToastUtil;

class EvaluateClickListener implements View.OnClickListener {

    final DealFinishItem item;

    EvaluateClickListener(DealFinishItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.showToast(item.getContext(), "MyOrder_Assess_Click");
        item.getContext().startActivity(EvaluationActivity.createIntent(item.brief.getId()));
    }
}
