/*
 * List row view that shows a product model's name in its phone_type text view; the text view is
 * looked up after inflation, and bindData fills it for each item.
 */
package com.landabex.beike.android.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.widget2.BindableItemView;
import com.belsario.protocol.ProductModel;

public class PhoneChooseListItem extends BindableItemView<ProductModel> {
  private TextView phoneTypeView;

  public PhoneChooseListItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void bindData(ProductModel item) {
    phoneTypeView.setText(item.getName());
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Resolved after inflation, and bindData depends on it being set.
    phoneTypeView = (TextView) findViewById(R.id.phone_type);
  }
}
