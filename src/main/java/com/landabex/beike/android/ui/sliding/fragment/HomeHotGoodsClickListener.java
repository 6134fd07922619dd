/*
 * On a tap, calls ToastUtil.showToast with a fixed key and the carousel id, then gives the
 * carousel link to the fragment's jumpToMall.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

import com.landabex.beike.android.utils.ToastUtil;
import com.belsario.protocol.Carousel;

class HomeHotGoodsClickListener implements View.OnClickListener {
    final Carousel carousel;
    final MainHomeFragment fragment;

    HomeHotGoodsClickListener(MainHomeFragment fragment, Carousel carousel) {
        this.fragment = fragment;
        this.carousel = carousel;
    }

    @Override
    public void onClick(View view) {
        // Adding the id to an empty string turns it into text.
        ToastUtil.showToast(this.fragment.getHostContext(), "HomePage_HotGoods_Click_id", "" + this.carousel.getId());
        this.fragment.jumpToMall(this.carousel.getLink());
    }
}
