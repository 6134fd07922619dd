/*
 * Base list adapter that keeps its own item list and binds each row through a ViewHolder. getView
 * obtains a new or recycled holder for the row layout, then passes it with the row's item to the
 * subclass's bindView. The add, insert, remove and clear methods only change the list; none of
 * them calls notifyDataSetChanged, so callers do that after a change.
 */
package com.landabex.beike.android.ui.basic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过 ViewHolder 绑定条目的 Adapter 基类
 */
public abstract class ItemAdapter<T> extends BaseAdapter {
    protected Context context;
    protected int layoutRes;
    protected List<T> items;

    public ItemAdapter(Context ctx, int resLayout) {
        context = ctx;
        layoutRes = resLayout;
        items = new ArrayList<T>();
    }

    public T removeAt(int position) {
        // An index outside 0 to size-1 throws IndexOutOfBoundsException from the list.
        return items.remove(position);
    }

    public void clear() {
        items.clear();
    }

    public void insert(int index, T item) {
        items.add(index, item);
    }

    protected abstract void bindView(ViewHolder holder, T item);

    public void remove(T item) {
        // Removes only the first element equal to item; nothing happens if there is none.
        items.remove(item);
    }

    public boolean addAll(List<? extends T> data) {
        // A null list is ignored and reports false; otherwise the result is List.addAll's, true
        // when at least one item was added.
        if (data == null) return false;
        return items.addAll(data);
    }

    public void add(T item) {
        items.add(item);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so a row's id shifts when items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(context, convertView, parent, layoutRes, position);
        bindView(holder, getItem(position));
        return holder.getItemView();
    }
}
