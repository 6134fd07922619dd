/*
 * List adapter for the district picker, built over the layout id handed to ItemAdapter. bindView
 * fills each row's district_item_name text with the district's name.
 */
package com.landabex.beike.android.ui.address;

import android.content.Context;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.adapter.ItemAdapter;
import com.landabex.beike.android.ui.basic.adapter.ViewHolder;
import com.belsario.protocol.District;

class DistrictAdapter extends ItemAdapter<District> {
  final SelectDistrictActivity activity;
  DistrictAdapter(SelectDistrictActivity activity, Context context, int resId) {
    super(context, resId);
    this.activity = activity;
  }
  @Override protected void bindView(ViewHolder view, District item) {
    view.setText2(R.id.district_item_name, item.getName());
  }
}
