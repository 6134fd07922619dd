/*
 * Handles another hot goods slot the same way as HomeHotGoodsClickListener. The carousel id goes
 * to ToastUtil.showToast under the same key, and the link goes to jumpToMall.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

import com.landabex.beike.android.utils.ToastUtil;
import com.belsario.protocol.Carousel;

class HomeHotGoodsSecondClickListener implements View.OnClickListener {
    final Carousel carousel;
    final MainHomeFragment fragment;

    HomeHotGoodsSecondClickListener(MainHomeFragment fragment, Carousel carousel) {
        this.fragment = fragment;
        this.carousel = carousel;
    }

    @Override
    public void onClick(View view) {
        ToastUtil.showToast(this.fragment.getHostContext(), "HomePage_HotGoods_Click_id", "" + this.carousel.getId());
        this.fragment.jumpToMall(this.carousel.getLink());
    }
}
