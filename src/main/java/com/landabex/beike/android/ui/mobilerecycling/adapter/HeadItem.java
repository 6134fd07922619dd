/*
 * Renders a section header row in the recycle-class list, showing the name of a RecycleClassTag.
 * createView caches the single text view in the ViewHolder, and bindView reads it back to set the
 * tag's name.
 */
package com.landabex.beike.android.ui.mobilerecycling.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landabex.common.list.adapter.BaseListItem;
import com.landabex.common.list.adapter.ViewHolder;
import com.landabex.beike.android.R;
import com.belsario.protocol.RecycleClassTag;

public class HeadItem extends BaseListItem {

	private Context context;
	private RecycleClassTag tag ;
	
	public HeadItem(Context context ,RecycleClassTag classTag) {
		this.context = context ;
		this.tag =  classTag ;
	}
	@Override
	public int getLayoutId() {
		return R.layout.select_recycle_head_item;
	}

	@Override
	public View createView(Context context, ViewHolder holder, int index, ViewGroup parent) {
		View view = super.createView(context, holder, index, parent);
		holder.cacheView(view, R.id.head_view_text);
		return view;
	}

	@Override
	public void bindView(ViewHolder holder, int index, View view, ViewGroup parent) {
		super.bindView(holder, index, view, parent);
		TextView content = (TextView) holder.getView(R.id.head_view_text);
		// The text is reset on every bind, so a recycled header view shows the tag bound last.
		content.setText(tag.getName());
	}
	
}
