/*
 * Base adapter that owns a final, never-null item list. Subclasses fill it with clear and addAll,
 * read it through getItem, and build the row views themselves.
 */
package com.landabex.beike.android.ui.basic.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义基础的 Adapter
 */
public abstract class SimpleListAdapter<T> extends BaseAdapter {
    private final List<T> items = new ArrayList<T>();

    public void clear() {
        items.clear();
    }

    public boolean addAll(List<? extends T> collection) {
        // A null collection is ignored and reports false; otherwise this returns List.addAll's
        // result.
        if (collection == null) return false;
        return items.addAll(collection);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so the same item gets a different id once earlier items are
        // removed.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return items == null ? true : items.isEmpty();
    }
}
