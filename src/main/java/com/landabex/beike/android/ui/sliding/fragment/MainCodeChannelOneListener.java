/*
 * On click, calls ToastUtil.showToast with the channel key and value 22. It then has the
 * fragment's shareManager share buildShareContent(0, promotionCode). The toast value and the share
 * argument differ from each other.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

import com.landabex.beike.android.utils.ToastUtil;

class MainCodeChannelOneListener implements View.OnClickListener {
    final MainCodeFragment fragment;
    final String promotionCode;

    MainCodeChannelOneListener(MainCodeFragment fragment, String promotionCode) {
        this.fragment = fragment;
        this.promotionCode = promotionCode;
    }

    @Override
    public void onClick(View view) {
        ToastUtil.showToast(view.getContext(), "Promotion_Channel_Click_id", "22");
        this.fragment.shareManager.share(this.fragment.buildShareContent(0, this.promotionCode));
    }
}
