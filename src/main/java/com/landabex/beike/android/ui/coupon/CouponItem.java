/*
 * List row for one Gift coupon. createView caches the row's seven child views in the ViewHolder,
 * and bindView reads them back to show the gift's texts, image and status badge. Tapping the row
 * opens the gift's url in a web page with refresh and sharing turned on. The share control's
 * CouponShareListener calls copyText, which passes the coupon word to the list through
 * dispatchAction with action 0.
 */
package com.landabex.beike.android.ui.coupon;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.AppEnvironment;
import com.landabex.beike.android.ui.wiki.PageInfo;
import com.landabex.beike.android.ui.wiki.SinglePageWebActivity;
import com.landabex.beike.android.utils.ImageDisplayHelper;
import com.landabex.beike.android.utils.ToastUtil;
import com.landabex.common.list.adapter.BaseListItem;
import com.landabex.common.list.adapter.ViewHolder;
import com.belsario.protocol.Gift;

public class CouponItem extends BaseListItem {

	/**
	 * Package-visible so CouponShareListener can read it. When it is null, bindView does nothing
	 * and both clicks are ignored.
	 */
	Gift gift;

	public CouponItem(Gift gift) {
		this.gift = gift;
	}

	void copyText(String text) {
		dispatchAction(0, text);
	}

	@Override
	public int getLayoutId() {
		return R.layout.list_item_data_code;
	}

	@Override
	public View createView(Context context, ViewHolder holder, int position,
			ViewGroup parent) {
		// The base class inflates the view; each id must be cached here so that holder.getView can
		// find it in bindView.
		View contentView = super
				.createView(context, holder, position, parent);

		holder.cacheView(contentView, R.id.code_item_theme);
		holder.cacheView(contentView, R.id.code_item_code);
		holder.cacheView(contentView, R.id.code_item_time);
		holder.cacheView(contentView, R.id.code_item_period);
		holder.cacheView(contentView, R.id.code_item_share_code);
		holder.cacheView(contentView, R.id.code_item_pic);
		holder.cacheView(contentView, R.id.code_item_status);

		return contentView;
	}

	@Override
	public void onItemClick(Context context) {
		// Acts only when the gift exists and has a non-empty url; the gift id goes to
		// showToastCustom as a string, with the coupon-click key.
		if (gift != null && !TextUtils.isEmpty(gift.getUrl())) {
			ToastUtil.showToastCustom(context,
					"Promotion_Coupon_Click_id", gift.getId() + "");

			PageInfo info = new PageInfo();

			info.title = gift.getName();
			info.url = gift.getUrl();
			info.enableRefresh = true;
			info.showShare = true;

			// The share summary places the gift name and then the url into a fixed promotional
			// sentence.
			info.summary = "绿箱子优惠口令：" + gift.getName() + "。输口令有惊喜。绿箱子，上门回收和旧物管理专家。"
					+ gift.getUrl();

			context.startActivity(SinglePageWebActivity
					.createIntent(context, info));
		}
	}

	@Override
	public void bindView(ViewHolder holder, int position, View convertView,
			ViewGroup parent) {
		if (gift == null) {
			return;
		}

		TextView theme = (TextView) holder
				.getView(R.id.code_item_theme);
		TextView code = (TextView) holder.getView(R.id.code_item_code);
		TextView time = (TextView) holder.getView(R.id.code_item_time);
		TextView period = (TextView) holder.getView(R.id.code_item_period);
		TextView share = (TextView) holder
				.getView(R.id.code_item_share_code);

		ImageView status = (ImageView) holder
				.getView(R.id.code_item_status);
		ImageView pic = (ImageView) holder.getView(R.id.code_item_pic);

		// Each text is cleared when its gift field is null or empty, so a reused row does not keep
		// the previous gift's text.
		if (!TextUtils.isEmpty(gift.getTime_end())) {
			period.setText(gift.getTime_end());
		} else {
			period.setText("");
		}
		if (!TextUtils.isEmpty(gift.getName())) {
			theme.setText(gift.getName());
		} else {
			theme.setText("");
		}

		if (!TextUtils.isEmpty(gift.getWord())) {
			code.setText(AppEnvironment.getAppContext().getString(
					R.string.active_code, gift.getWord()));
		} else {
			code.setText("");
		}

		if (!TextUtils.isEmpty(gift.getTime())) {
			time.setText(gift.getTime());
		} else {
			time.setText("");
		}

		if (!TextUtils.isEmpty((gift.getImage()))) {
			ImageDisplayHelper.getInstance().displayWithOptions(pic,
					gift.getImage(), ImageDisplayHelper.headOptions);
		}

		// A fresh listener is attached on each bind and tied to this item.
		share.setOnClickListener(new CouponShareListener(this));

		// Status 1 hides the badge, 2 and 4 share one badge, and 3 shows another. Any other value
		// leaves the badge as the view last had it.
		switch (gift.getStatus()) {

		case 1:
			status.setVisibility(View.GONE);
			break;
		case 2:
		case 4:
			status.setVisibility(View.VISIBLE);
			status.setImageResource(R.drawable.badge01);
			break;
		case 3:
			status.setVisibility(View.VISIBLE);
			status.setImageResource(R.drawable.badge02);
			break;
		default:
			break;
		}

	}
}
