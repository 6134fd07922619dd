/*
 * Routes a tap on one banner page by its carousel link. A fixed sentinel link opens a custom
 * intent action for a signed-in user or the password login screen otherwise. A link that
 * ProductIdParser turns into a product id opens the market detail screen, and any other link opens
 * a web page. Banners shown on the home page also pass is_frombottom and slide the new screen up
 * from the bottom. Each tap on a non-null carousel is reported as a click event carrying the
 * carousel id.
 */
package com.landabex.beike.android.ui.home.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.account2.CurrentUserStore;
import com.landabex.beike.android.ui.login.PasswordLoginActivity;
import com.landabex.beike.android.ui.market.MarketDetailActivity;
import com.landabex.beike.android.ui.wiki.SinglePageWebActivity;
import com.landabex.beike.android.utils.ProductIdParser;
import com.landabex.beike.android.utils.ToastUtil;
import com.belsario.protocol.Carousel;

class BannerClickListener implements View.OnClickListener {

    final BannerItemView bannerView;

    final Carousel carousel;

    BannerClickListener(BannerItemView bannerView, Carousel carousel) {
        this.bannerView = bannerView;
        this.carousel = carousel;
    }


    @Override
    public void onClick(View view) {
        String link = carousel.getLink();
        // An empty link opens nothing, but the click is still reported below.
        if (!TextUtils.isEmpty(link)) {
            if (TextUtils.equals("http://DEAN.banner.com", link)) {
                // A current user decides between the custom action and the login screen.
                if (CurrentUserStore.getCurrentUser() != null) {
                    bannerView.context.startActivity(new Intent("com.landabex.beike.android.DEAN"));
                } else {
                    bannerView.context.startActivity(new Intent(bannerView.context, PasswordLoginActivity.class));
                }
            } else {
                // A result of -1 means the link holds no product id; any other value is sent as
                // mall_id with an empty mall_name.
                long productId = ProductIdParser.parseProductId(link);
                if (-1 != productId) {
                    if (bannerView.comFormHome) {
                        bannerView.context.startActivity(new Intent(bannerView.context, MarketDetailActivity.class)
                                .putExtra("mall_id",
                                        productId).putExtra("mall_name", "").putExtra("is_frombottom", bannerView.comFormHome));
                        // Called right after startActivity so the slide-in replaces the default
                        // transition; this needs the activity set through setActivity.
                        bannerView.activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.vertical_static);
                    } else {
                        bannerView.context.startActivity(new Intent(bannerView.context, MarketDetailActivity.class)
                                .putExtra("mall_id",
                                        productId).putExtra("mall_name", "").putExtra("is_frombottom", bannerView.comFormHome));
                    }

                } else {
                    if (bannerView.comFormHome) {
                        // The web intent also carries a fixed promotional text for the page.
                        Intent intent = SinglePageWebActivity.createIntent(bannerView.context, null, link, false, true, "好物铺，又有活动上线啦。福利多多，惊喜不断，快点来戳我吧!");
                        intent.putExtra("is_frombottom", bannerView.comFormHome);
                        bannerView.context.startActivity(intent);
                        bannerView.activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.vertical_static);
                    } else {
                        Intent intent = SinglePageWebActivity.createIntent(bannerView.context, null, link, false, true, "好物铺，又有活动上线啦。福利多多，惊喜不断，快点来戳我吧!");
                        bannerView.context.startActivity(intent);
                    }
                }
            }
        }
        if (null != carousel) {
            ToastUtil.showToastCustom(bannerView.context,"HomePage_banner_Click_id",carousel.getId() + "");
        }
    }
}
