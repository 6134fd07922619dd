/*
 * List adapter for the keyword suggestions in DistrictSearchActivity, built over the layout id
 * handed to ItemAdapter. Each row is a plain string shown in suggestions_name.
 */
package com.landabex.beike.android.ui.address;

import android.content.Context;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.adapter.ItemAdapter;
import com.landabex.beike.android.ui.basic.adapter.ViewHolder;

class SuggestionAdapter extends ItemAdapter<String> {
  final DistrictSearchActivity activity;
  SuggestionAdapter(DistrictSearchActivity activity, Context context, int resId) {
    super(context, resId);
    this.activity = activity;
  }
  @Override protected void bindView(ViewHolder view, String item) {
    view.setText2(R.id. suggestions_name, item);
  }
}
