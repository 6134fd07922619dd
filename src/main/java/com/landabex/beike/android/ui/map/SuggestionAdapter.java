/*
 * Adapter for the suggestion list, showing each suggestion key string in one text view.
 * SuggestionResultListener fills it, and SuggestionItemClickListener reads items by position.
 */
package com.landabex.beike.android.ui.map;

import android.content.Context;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.adapter.ItemAdapter;
import com.landabex.beike.android.ui.basic.adapter.ViewHolder;

class SuggestionAdapter extends ItemAdapter<String> {
    final MapActivity activity;

    SuggestionAdapter(MapActivity activity, Context context, int resourceId) {
        super(context, resourceId);
        this.activity = activity;
    }

    @Override
    protected void bindView(ViewHolder holder, String data) {
        holder.setText2(R.id.suggestions_name, data);
    }
}
