/*
 * Binds each environment type string into a row's environment_name view for the environment list.
 */
package com.landabex.beike.android.ui.basic.env;

import android.content.Context;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.adapter.ItemAdapter;
import com.landabex.beike.android.ui.basic.adapter.ViewHolder;

/**
 * 切换环境的 Item Adapter
 */
class EnvironmentAdapter extends ItemAdapter<String> {

    final EnvironmentActivity activity;

    EnvironmentAdapter(EnvironmentActivity activity, Context context, int layoutId) {
        super(context, layoutId);
        this.activity = activity;
    }

    @Override
    protected void bindView(ViewHolder holder, String envType) {
        // The row shows the raw type string with no formatting.
        holder.setText2(R.id.environment_name, envType);
    }
}
