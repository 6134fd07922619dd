/*
 * Image loading callback for a selected Stage 3 cell. When the icon finishes loading, it passes
 * the bitmap and the color resource color_0096f6 to BitmapUtil.tintAlpha and puts the result into
 * that cell's brand_img view. The holder is captured when Stage3BrandAdapter binds the cell.
 */
package com.landabex.beike.android.ui.mobilerecycling.evaluate;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.adapter.ViewHolder;
import com.landabex.beike.android.utils.BitmapUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

class BrandImageLoadListener implements ImageLoadingListener {
    final Stage3BrandAdapter brandAdapter;
    final ViewHolder holder;

    BrandImageLoadListener(Stage3BrandAdapter stage3BrandAdapter, ViewHolder holder) {
        this.brandAdapter = stage3BrandAdapter;
        this.holder = holder;
    }

    @Override
    public void onLoadingStarted(String s, View view) {

    }

    /**
     * The target ImageView comes from the captured holder, because the load was started with
     * loadImage rather than bound to a view.
     */
    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        ((ImageView) this.holder.findView(R.id.brand_img)).setImageBitmap(BitmapUtil.tintAlpha(bitmap, this.brandAdapter.activity.getResources().getColor(R.color.color_0096f6)));
    }

    /**
     * On failure or cancellation the image view keeps whatever it showed before, and nothing is
     * tinted.
     */
    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}
