/*
 * On click, calls ToastUtil.showToast with the channel key and value 1. It then shares the result
 * of buildShareContent, called with 2 and the stored promotion code, through the fragment's
 * shareManager.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

import com.landabex.beike.android.utils.ToastUtil;

class MainCodeChannelFourListener implements View.OnClickListener {
    final MainCodeFragment fragment;
    final String promotionCode;

    MainCodeChannelFourListener(MainCodeFragment fragment, String promotionCode) {
        this.fragment = fragment;
        this.promotionCode = promotionCode;
    }

    @Override
    public void onClick(View view) {
        ToastUtil.showToast(view.getContext(), "Promotion_Channel_Click_id", "1");
        this.fragment.shareManager.share(this.fragment.buildShareContent(2, this.promotionCode));
    }
}
