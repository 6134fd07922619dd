package com.landabex.common.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list row: inflates its layout, binds nothing and ignores clicks unless a subclass says otherwise.
 * Actions of a row (a button inside it) go to the adapter's action listener.
 */
public abstract class BaseListItem implements ListItem {
    private CodeListAdapter.OnItemActionListener actionListener;

    void setActionListener(CodeListAdapter.OnItemActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public View createView(Context context, ViewHolder holder, int position, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
    }

    @Override
    public void bindView(ViewHolder holder, int position, View convertView, ViewGroup parent) {
    }

    @Override
    public void onItemClick(Context context) {
    }

    protected void dispatchAction(int action, Object data) {
        if (actionListener != null) {
            actionListener.onItemAction(this, action, data);
        }
    }
}
