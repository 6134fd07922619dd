package com.landabex.common.list.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Keeps the views of one row that its item looks up, by id.
 */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<View>();

    public void cacheView(View root, int id) {
        views.put(id, root.findViewById(id));
    }

    public void holdView(View root, int id) {
        cacheView(root, id);
    }

    public View getView(int id) {
        return views.get(id);
    }
}
