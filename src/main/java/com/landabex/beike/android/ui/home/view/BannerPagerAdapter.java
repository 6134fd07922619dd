/*
 * Supplies banner pages to the owner's ViewPager. instantiateItem inflates a BannerItemView,
 * copies the owner's activity, home flag and load listener into it, adds it to the container and
 * binds the carousel at that position. HomeAdvertisementView.setCarousels assigns the carousel
 * list directly, and getCount treats a null list as zero pages.
 */
package com.landabex.beike.android.ui.home.view;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landabex.beike.android.R;
import com.belsario.protocol.Carousel;

import java.util.List;

class BannerPagerAdapter extends PagerAdapter {

    List<Carousel> carousels;

    final HomeAdvertisementView owner;

    BannerPagerAdapter(HomeAdvertisementView owner) {
        this.owner = owner;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return carousels != null ? carousels.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        int index = carousels.indexOf(object);
        // A page object not found in the list yields POSITION_NONE, which tells ViewPager to
        // remove that page and instantiate it again after notifyDataSetChanged.
        return index == -1 ? POSITION_NONE : index;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerItemView bannerView = (BannerItemView) LayoutInflater
                .from(owner.getContext()).inflate(R.layout.banner_item_view, container, false);
        bannerView.setComFormHome(owner.comFormHome);
        bannerView.setActivity(owner.activity);
        bannerView.setImageLoadingListener(owner.imageLoadingListener);
        container.addView(bannerView);

        Carousel carousel = carousels.get(position);
        bannerView.bind(carousel);

        return bannerView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity check
        // matches it.
        return view == object;
    }
}
