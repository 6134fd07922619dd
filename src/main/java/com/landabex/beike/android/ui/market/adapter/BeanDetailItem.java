/*
 * Renders one ChangeRecord as a list row: createView inflates bean_detail_item and caches its
 * three TextViews in the ViewHolder, and bindView takes them back from that holder to show the
 * title, creation time and signed bean change. The context and record are fixed at construction,
 * so each item object stands for exactly one record.
 */
package com.landabex.beike.android.ui.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landabex.common.list.adapter.BaseListItem;
import com.landabex.common.list.adapter.ViewHolder;
import com.landabex.beike.android.R;
import com.belsario.protocol.ChangeRecord;

public class BeanDetailItem extends BaseListItem {
    private Context context;
    private ChangeRecord record;

    public BeanDetailItem(Context context, ChangeRecord data) {
        this.context = context;
        this.record = data;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bean_detail_item;
    }

    @Override
    public View createView(Context context, ViewHolder holder, int position, ViewGroup parent) {
        // bindView reads these three ids back from the same holder, so the ids cached here must
        // match the ones it asks for.
        View view = super.createView(context, holder, position, parent);
        holder.cacheView(view, R.id.bean_detail_item_1);
        holder.cacheView(view, R.id.bean_detail_item_2);
        holder.cacheView(view, R.id.bean_detail_item_3);
        return view;
    }

    @Override
    public void bindView(ViewHolder holder, int position, View convertView, ViewGroup parent) {
        // A null record leaves the three views as they are.
        if (this.record != null) {
            TextView bean_detail_item_1 = (TextView) holder.getView(R.id.bean_detail_item_1);
            TextView bean_detail_item_2 = (TextView) holder.getView(R.id.bean_detail_item_2);
            TextView bean_detail_item_3 = (TextView) holder.getView(R.id.bean_detail_item_3);
            bean_detail_item_1.setText(this.record.getTitle());
            bean_detail_item_2.setText(this.record.getCreated_at());
            // Positive changes get an explicit plus sign and blue, e.g. 25 shows "+25"; zero and
            // negatives go through plain %d in dark gray, so -10 shows "-10" and 0 shows "0".
            if (this.record.getBeans_changed() > 0) {
                bean_detail_item_3.setText(String.format("+%d", Integer.valueOf(this.record.getBeans_changed())));
                bean_detail_item_3.setTextColor(this.context.getResources().getColor(R.color.color_blue_38A7F7));
                // The return skips the gray branch below.
                return;
            }
            bean_detail_item_3.setText(String.format("%d", Integer.valueOf(this.record.getBeans_changed())));
            bean_detail_item_3.setTextColor(this.context.getResources().getColor(R.color.font_color_dark_gray));
        }
    }
}
