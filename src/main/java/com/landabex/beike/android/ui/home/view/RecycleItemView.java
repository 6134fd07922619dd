/*
 * A list item that shows a product's name and image and swaps the icon background when checked.
 * The child views are looked up in onFinishInflate, so bind and setChecked rely on inflation
 * having finished.
 */
package com.landabex.beike.android.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.adapter.BaseItemView;
import com.landabex.beike.android.ui.basic.view.SquareImageView;
import com.landabex.beike.android.utils.ImageLoader;
import com.belsario.protocol.ProductModel;

public class RecycleItemView extends BaseItemView {
	private SquareImageView iconView;
	private TextView nameView;
	
	public RecycleItemView(Context context, AttributeSet attr) {
		super(context, attr);
	}
	
	protected void bindProduct(ProductModel product) {
		nameView.setText(product.getName());
		ImageLoader.getInstance().displayWithOptions(iconView, product.getImage(), ImageLoader.ITEM_OPTIONS);
	}
	
	@Override
	protected void bind(Object obj) {
		// Casts without checking, so obj has to be a ProductModel.
		bindProduct((ProductModel)obj);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		iconView = (SquareImageView) findViewById(R.id.recycle_item_icon);
		nameView = (TextView) findViewById(R.id.recycle_item_name);
	}
	
	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);
		// A checked item gets the green rectangle; unchecking restores the default selector.
		iconView.setBackgroundResource(checked ? R.drawable.bg_rectangle_green : R.drawable.bg_common_recycle_selector);
	}
}
