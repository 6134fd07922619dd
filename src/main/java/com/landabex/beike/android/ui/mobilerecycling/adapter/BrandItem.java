/*
 * Renders one selectable row of a recycle-class list: createView caches five views in the
 * ViewHolder and bindView fills them from the RecycleClass. A row counts as selected when the
 * selectedIds list passed in contains the item's id. The list is kept by reference, so changes
 * made by its owner appear on the next bind. Taps on the evaluate view reach an ItemClickListener,
 * which reads this item's context and item fields.
 */
package com.landabex.beike.android.ui.mobilerecycling.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.landabex.common.list.adapter.BaseListItem;
import com.landabex.common.list.adapter.ViewHolder;
import com.landabex.beike.android.R;
import com.landabex.beike.android.utils.ImageDisplayHelper;
import com.belsario.protocol.RecycleClass;

import java.util.List;

public class BrandItem extends BaseListItem {

	final Context context;
	final RecycleClass item;
	private List<Long> selectedIds;
	
	public BrandItem(Context context ,RecycleClass item ,List<Long> selectedIds) {
		this.context = context ;
		this.item = item ;
		this.selectedIds = selectedIds ;
	}
	@Override
	public int getLayoutId() {
		return R.layout.select_recycle_item;
	}

	@Override
	public View createView(Context context, ViewHolder holder, int index, ViewGroup parent) {
		View view = super.createView(context, holder, index, parent);
		// The five ids cached here are the ones bindView reads back through holder.getView.
		holder.cacheView(view, R.id.recycle_select);
		holder.cacheView(view, R.id.recycle_item_image);
		holder.cacheView(view, R.id.recycle_item_name);
		holder.cacheView(view, R.id.recycle_item_tips);
		holder.cacheView(view, R.id.recycle_item_evaluate);
		return view;
	}

	@Override
	public void bindView(ViewHolder holder, int index, View view, ViewGroup parent) {
		super.bindView(holder, index, view, parent);
		CheckedTextView checkBox = (CheckedTextView) holder.getView(R.id.recycle_select);
		ImageView image = (ImageView) holder.getView(R.id.recycle_item_image);
		TextView name = (TextView) holder.getView(R.id.recycle_item_name);
		TextView tips = (TextView) holder.getView(R.id.recycle_item_tips);
		View evaluate = holder.getView(R.id.recycle_item_evaluate);
		
		// Selected rows show the checked tips text and the evaluate view, unless the item is a
		// product node with evalParam 0; unselected rows show the other tips text and always hide
		// it.
		if (this.selectedIds.contains(item.getId())) {
			checkBox.setChecked(true);
			tips.setText(item.getDis_checked());
			// product node (200) without evaluation parameters
			if (0 == item.getEvalParam() && 200 == item.getNodeType()) {
				evaluate.setVisibility(View.GONE);
			}else {
				evaluate.setVisibility(View.VISIBLE);
			}
		}else {
			checkBox.setChecked(false);
			tips.setText(item.getDisc_dis());
			evaluate.setVisibility(View.GONE);
		}
		
		ImageDisplayHelper.getInstance().display(image, item.getImage());
		name.setText(item.getName());
		// A new listener is set on every bind, so a recycled view points at the item bound last.
		evaluate.setOnClickListener(new ItemClickListener(this));
	}
}
