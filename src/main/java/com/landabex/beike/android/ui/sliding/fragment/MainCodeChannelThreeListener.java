/*
 * On click, calls ToastUtil.showToast with the channel key and value 998. It then shares the
 * content that buildShareContent builds from argument 3 and the promotion code given at
 * construction.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

import com.landabex.beike.android.utils.ToastUtil;

class MainCodeChannelThreeListener implements View.OnClickListener {
    final MainCodeFragment fragment;
    final String promotionCode;

    MainCodeChannelThreeListener(MainCodeFragment fragment, String promotionCode) {
        this.fragment = fragment;
        this.promotionCode = promotionCode;
    }

    @Override
    public void onClick(View view) {
        ToastUtil.showToast(view.getContext(), "Promotion_Channel_Click_id", "998");
        this.fragment.shareManager.share(this.fragment.buildShareContent(3, this.promotionCode));
    }
}
