/*
 * Grid adapter for AddressPopupView that inflates address_popup_item cells. It marks as checked
 * only the cell at selectedPosition; the initial -1 checks none.
 */
package com.landabex.beike.android.ui.address.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.adapter.InflatingAdapter;
import com.belsario.protocol.City;

import java.util.List;

public class CityAdapter extends InflatingAdapter {
	private int selectedPosition = -1;
	final AddressPopupView popup;
	public CityAdapter(AddressPopupView popup, Context context, Handler handler) {
		super(context, handler, R.layout.address_popup_item);
		this.popup = popup;
	}
	
	/**
	 * Does not refresh the grid itself, so callers follow it with notifyDataSetChanged.
	 */
	public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
	
	/**
	 * Only delegates to the parent class.
	 */
	@Override
    public boolean addAll(List<?> items) {
        return super.addAll(items);
    }
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The checked state is set before setData, because AddressItemView.bindData copies
		// isChecked() into its checkbox.
		AddressItemView view = (AddressItemView) super.getView(position, convertView, parent);
		view.setChecked(selectedPosition == position);
        view.setData((City)getItem(position));
        return view;
	}
}
