/*
 * Click handler for a coupon row's share control. When the owner has a gift, it passes the share
 * key and the gift id to showToastCustom, then hands the gift's word to CouponItem.copyText.
 */
package com.landabex.beike.android.ui.coupon;

import android.view.View;

import com.landabex.beike.android.utils.ToastUtil;

class CouponShareListener implements View.OnClickListener {

	final CouponItem owner;

	CouponShareListener(CouponItem owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final View view) {
		if (owner.gift != null) {
			ToastUtil.showToastCustom(view.getContext(),
					"Promotion_Share_Click_id", owner.gift.getId() + "");

			owner.copyText(owner.gift.getWord());
		}
	}

}
