/*
 * Builds multi-choice list rows from items and, whenever a row is drawn, marks it checked in the
 * ListView if the shared checkedItems array flags it.
 */
package com.landabex.beike.android.ui.basic.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

class MultiChoiceAdapter extends ArrayAdapter<CharSequence> {

    final DialogParams params;
    final ListView listView;

    MultiChoiceAdapter(DialogParams params, Context context, int layout, CharSequence[] items, ListView listView) {
        super(context, layout, items);
        this.params = params;
        this.listView = listView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);

        // This only ever checks a row and never unchecks it. Unchecking stays consistent because
        // the click listener writes false back into checkedItems, so a redrawn row is not
        // rechecked.
        if (params.checkedItems != null && params.checkedItems[position]) {
            // restore the checked state of the item
            listView.setItemChecked(position, true);
        }
        return view;
    }
}
