/*
 * Hosts the home banner carousel. onFinishInflate wires a ContainableViewPager to a
 * BannerPagerAdapter, a scaling page transformer and a page indicator. setCarousels swaps in a new
 * list, resets load tracking, returns to the first page and resyncs the indicator. Banner images
 * report completion through AdvertisementLoadListener, which updates loadedCount and allLoaded
 * here and enables auto scroll once every page has loaded. setCarousels must be called after
 * inflation, because adapter and viewPager are created in onFinishInflate.
 */
package com.landabex.beike.android.ui.home.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.viewpager.ContainableViewPager;
import com.landabex.beike.android.ui.basic.viewpager.PageIndicator;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.belsario.protocol.Carousel;

import java.util.List;

public class HomeAdvertisementView extends RelativeLayout {

    private PageIndicator indicator;

    BannerPagerAdapter adapter;

    ContainableViewPager viewPager;

    Activity activity;

    boolean comFormHome = false;

    /**
     * One listener is shared by every page, so all pages add to the same loadedCount.
     */
    ImageLoadingListener imageLoadingListener = new AdvertisementLoadListener(this);

    boolean autoScroll = true;

    boolean allLoaded = false;

    int loadedCount = 0;

    public void setCarousels(List<Carousel> carousels) {
        // A null list is ignored and leaves the current banners and counters unchanged.
        if (carousels != null) {
            allLoaded = false;
            loadedCount = 0;
            adapter.carousels = carousels;
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(0);
            indicator.syncWithViewPager();
        }
    }

    public HomeAdvertisementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        viewPager = (ContainableViewPager) findViewById(R.id.view_pager);
        // Pages within 10 of the current one stay instantiated, so with up to 11 banners every
        // page is created and loads its image, which the loaded count needs in order to reach the
        // page count.
        viewPager.setOffscreenPageLimit(10);
        adapter = new BannerPagerAdapter(this);
        viewPager.setAdapter(adapter);
        // Reverse drawing order is requested so the transformer's overlapping pages draw in the
        // order ViewPager expects for that flag.
        viewPager.setPageTransformer(true, new ScalePageTransformer());

        indicator = (PageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setComFormHome(boolean comFormHome) {
        this.comFormHome = comFormHome;
    }

}
