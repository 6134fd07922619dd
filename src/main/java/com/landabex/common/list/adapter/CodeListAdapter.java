/*
 * Adapts a list of ListItem rows to a ListView, where each item creates and binds its own view. A
 * row's layout id picks its view type by its index in the layoutIds array. A recycled view is
 * reused only when its tag holds a ViewHolder. Before each getView the adapter hands its current
 * action listener to BaseListItem rows, so a listener set later reaches a row the next time it is
 * bound. Taps arrive through the ListView's click listener, which skips header rows before looking
 * up the item.
 */
package com.landabex.common.list.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a list whose rows are ListItems of several kinds, one kind per layout id. A tap on a row
 * calls its item's onItemClick; the list's header rows are not counted.
 */
public class CodeListAdapter extends BaseAdapter {

    public interface OnItemActionListener {
        void onItemAction(ListItem item, int action, Object data);
    }

    private final int[] layoutIds;
    private List<ListItem> items;
    private OnItemActionListener actionListener;

    public CodeListAdapter(final ListView listView, int[] layoutIds, List<ListItem> items) {
        this.layoutIds = layoutIds;
        this.items = items != null ? items : new ArrayList<ListItem>();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView positions count header rows: with two headers, a tap at position 2 maps
                // to item 0. A tap on a header or footer falls outside 0..getCount()-1 and is
                // ignored.
                int index = position - listView.getHeaderViewsCount();
                if (index >= 0 && index < getCount()) {
                    getItem(index).onItemClick(view.getContext());
                }
            }
        });
    }

    public void setItems(List<ListItem> items) {
        this.items = items != null ? items : new ArrayList<ListItem>();
        notifyDataSetChanged();
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // ListView needs at least one view type, so an empty layoutIds array still reports 1.
        return Math.max(1, layoutIds.length);
    }

    @Override
    public int getItemViewType(int position) {
        int layoutId = getItem(position).getLayoutId();
        for (int i = 0; i < layoutIds.length; i++) {
            if (layoutIds[i] == layoutId) {
                return i;
            }
        }
        // A layout id missing from layoutIds gets IGNORE_ITEM_VIEW_TYPE, so ListView keeps no
        // views of that row for reuse.
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItem item = getItem(position);
        if (item instanceof BaseListItem) {
            ((BaseListItem) item).setActionListener(actionListener);
        }
        ViewHolder holder;
        // A convertView whose tag is not a ViewHolder was not built here, so a new view is
        // created. A recycled view of the same type is assumed to fit this item's layout.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            holder = new ViewHolder();
            convertView = item.createView(parent.getContext(), holder, position, parent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        item.bindView(holder, position, convertView, parent);
        return convertView;
    }
}
