package com.landabex.common.list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * One row of a CodeListAdapter. Rows of several kinds share one list; each kind names its layout.
 */
public interface ListItem {
    int getLayoutId();

    View createView(Context context, ViewHolder holder, int position, ViewGroup parent);

    void bindView(ViewHolder holder, int position, View convertView, ViewGroup parent);

    void onItemClick(Context context);
}
