/*
 * One banner page. onFinishInflate finds the image view; bind loads the carousel image through
 * ImageDisplayHelper with the listener supplied earlier, then installs a BannerClickListener for
 * that carousel. BannerPagerAdapter sets the activity, the home flag and the listener before
 * calling bind, so the image load and the click handler see them.
 */
package com.landabex.beike.android.ui.home.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.landabex.beike.android.R;
import com.landabex.beike.android.utils.ImageDisplayHelper;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.belsario.protocol.Carousel;

public class BannerItemView extends RelativeLayout {

    /**
     * Kept for BannerClickListener, which starts every screen through it.
     */
    Context context;

    Activity activity;

    /**
     * Read by BannerClickListener to choose the slide-up transition and the is_frombottom extra.
     */
    boolean comFormHome = false;

    private ImageView bannerImage;

    private ImageLoadingListener imageLoadingListener;

    public BannerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void bind(Carousel carousel) {
        String url = carousel.getImage();
        // An empty image URL skips loading, so this page never calls the listener and never adds
        // to the owner's loaded count.
        if (!TextUtils.isEmpty(url)) {
            ImageDisplayHelper.getInstance()
                    .displayWithListener(bannerImage, url, R.drawable.shape_transparent, imageLoadingListener);
        }

        setOnClickListener(new BannerClickListener(this, carousel));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bannerImage = (ImageView) findViewById(R.id.banner_img);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setComFormHome(boolean comFormHome) {
        this.comFormHome = comFormHome;
    }

    public void setImageLoadingListener(ImageLoadingListener imageLoadingListener) {
        this.imageLoadingListener = imageLoadingListener;
    }
}
