/*
 * Adapts a list of arbitrary objects into rows inflated from one layout resource, and the root
 * view of that layout must be a BindableItemView that renders its own item. Each row is given its
 * position, the shared Handler and then its item, so the view can post messages that carry the
 * bound data.
 */
package com.landabex.beike.android.ui.basic.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landabex.beike.android.ui.basic.widget2.BindableItemView;

/**
 * 扩充列表的Adapter
 *
 *
 */
public class InflatingAdapter extends SimpleListAdapter<Object> {

    private Context context;
    private int layoutRes;
    private Handler handler;

    public InflatingAdapter(Context context, Handler handler, int layoutRes) {
        this.layoutRes = layoutRes;
        this.context = context;
        this.handler = handler;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BindableItemView<Object> view = null;
        // A recycled convertView is reused without inflating again. Both branches cast to
        // BindableItemView, so a layout with any other root type fails here with a
        // ClassCastException.
        if (convertView == null) {
            view = (BindableItemView<Object>) LayoutInflater.from(context).inflate(layoutRes, parent, false);
        } else {
            view = (BindableItemView<Object>) convertView;
        }
        view.setPosition(position);
        view.setHandler(handler);
        // setData runs last because it calls the view's bindData, which can then already see the
        // position and handler set just above.
        view.setData(getItem(position));
        return view;
    }
}
