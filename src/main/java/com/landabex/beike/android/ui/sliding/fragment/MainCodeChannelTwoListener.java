/*
 * On click, calls ToastUtil.showToast with the channel key and value 23. It then passes
 * buildShareContent(1, promotionCode) to the fragment's shareManager for sharing.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

import com.landabex.beike.android.utils.ToastUtil;

class MainCodeChannelTwoListener implements View.OnClickListener {
    final MainCodeFragment fragment;
    final String promotionCode;

    MainCodeChannelTwoListener(MainCodeFragment fragment, String promotionCode) {
        this.fragment = fragment;
        this.promotionCode = promotionCode;
    }

    @Override
    public void onClick(View view) {
        ToastUtil.showToast(view.getContext(), "Promotion_Channel_Click_id", "23");
        this.fragment.shareManager.share(this.fragment.buildShareContent(1, this.promotionCode));
    }
}
