/*
 * Routes a tap on a home carousel item. Logged-out users get the password login screen, started
 * for a result. Logged-in users get MainMarketActivity when the link contains the shop path, and a
 * single-page web view of the link otherwise.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.landabex.beike.android.ui.login.PasswordLoginActivity;
import com.landabex.beike.android.ui.market.MainMarketActivity;
import com.landabex.beike.android.ui.wiki.SinglePageWebActivity;
import com.landabex.beike.android.utils.ToastUtil;
import com.belsario.protocol.Carousel;

class HomeGoodsCenterClickListener implements View.OnClickListener {
    final Carousel carousel;
    final MainHomeFragment fragment;

    HomeGoodsCenterClickListener(MainHomeFragment fragment, Carousel carousel) {
        this.fragment = fragment;
        this.carousel = carousel;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        ToastUtil.showToast(this.fragment.getHostContext(), "HomePage_GoodsCenter_Click");
        if (this.fragment.isLoggedIn()) {
            // An empty link also takes the web view path. A link such as one ending in
            // /shop/c_shop.html opens the market, and any other link loads in
            // SinglePageWebActivity.
            if (TextUtils.isEmpty(this.carousel.getLink()) || !this.carousel.getLink().contains("/shop/c_shop.html")) {
                intent = SinglePageWebActivity.createIntent(this.fragment.getHostContext(), null, this.carousel.getLink(), false, false);
                intent.putExtra("is_frombottom", true);
                this.fragment.startActivity(intent);
            } else {
                this.fragment.startActivity(new Intent(this.fragment.getHostContext(), MainMarketActivity.class).putExtra("is_frombottom", true));
            }
        } else {
            intent = new Intent(this.fragment.getHostContext(), PasswordLoginActivity.class);
            intent.putExtra("is_frombottom", true);
            this.fragment.startActivityForResult(intent, 0);
        }
        // This runs after whichever of the three starts was chosen, so each branch gets the same
        // transition.
        this.fragment.enterFromBottom();
    }
}
