/*
 * Counts finished banner image loads for a HomeAdvertisementView. Once the count reaches the
 * adapter's page count, it marks all banners loaded and starts auto scrolling if the view allows
 * it. Failed and cancelled loads are ignored, so they never advance the count.
 */
package com.landabex.beike.android.ui.home.view;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

class AdvertisementLoadListener implements ImageLoadingListener {

    final HomeAdvertisementView view;

    AdvertisementLoadListener(HomeAdvertisementView view) {
        this.view = view;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // start auto scrolling once every banner image has loaded
        this.view.loadedCount++;
        // Exact equality is used: with 3 banners only the third completion triggers this, and
        // setCarousels resets the count for a new list.
        if (this.view.loadedCount == this.view.adapter.getCount()) {
            this.view.allLoaded = true;
            if (this.view.autoScroll) {
                this.view.viewPager.enableAutoScroll();
            }
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
