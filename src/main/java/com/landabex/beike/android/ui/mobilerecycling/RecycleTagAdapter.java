/*
 * Adapter for the left-hand tag list. It binds each RecycleClassTag row by writing the tag's name
 * into the tag_text view of the row layout given at construction.
 */
package com.landabex.beike.android.ui.mobilerecycling;

import android.content.Context;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.adapter.ItemAdapter;
import com.landabex.beike.android.ui.basic.adapter.ViewHolder;
import com.belsario.protocol.RecycleClassTag;

class RecycleTagAdapter extends ItemAdapter<RecycleClassTag> {
  final SelectRecycleActivity activity;
  RecycleTagAdapter(SelectRecycleActivity activity, Context context, int resId) {
    super(context, resId );
    this.activity = activity;
  }

  @Override protected void bindView(ViewHolder holder, RecycleClassTag t) {
    holder.setText2(R.id.tag_text, t.getName());
  }
}
