/*
 * List adapter for the saved addresses shown in SelectAddressActivity. Each row shows the linkman,
 * the phone and the formatted address. The row is greyed or marked according to the address status
 * and the activity's sourceType. isEnabled lets a row be picked only when it belongs to the city
 * id kept by CityLocator, or has no city.
 */
package com.landabex.beike.android.ui.address;

import android.content.Context;
import android.view.View;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.adapter.ItemAdapter;
import com.landabex.beike.android.ui.basic.adapter.ViewHolder;
import com.landabex.beike.android.utils.AddressFormatter;
import com.belsario.protocol.Address;

class AddressListAdapter extends ItemAdapter<Address> {

    final SelectAddressActivity activity;

    AddressListAdapter(SelectAddressActivity activity, Context context, int layout) {
        super(context, layout);
        this.activity = activity;
    }

    @Override
    protected void bindView(ViewHolder holder, Address data) {
        // Only the linkman is trimmed; the phone is shown as returned.
        holder.setText2(R.id.address_item_name, data.getLinkman().trim());
        holder.setText2(R.id.address_item_phone, data.getTel());
        holder.setText2(R.id.address_item_detail, AddressFormatter.formatAddress(data));

        // When sourceType is 2 the status is ignored, and every row gets the normal colours
        // without the fail marker.
        if (2 != activity.sourceType) {
            // Status -1 shows the fail marker and greys all three texts. Status 1 or 2 greys them
            // without the marker, and any other status gets normal colours. Every branch sets the
            // marker and all three colours, so a recycled row never keeps the look of the row
            // before it.
            if(-1 == data.getStatus()){
                holder.findView(R.id.address_item_fail).setVisibility(View.VISIBLE);
                holder.setTextColorRes(R.id.address_item_name, R.color.bg_color_8d8c8d);
                holder.setTextColorRes(R.id.address_item_phone, R.color.bg_color_8d8c8d);
                holder.setTextColorRes(R.id.address_item_detail, R.color.bg_color_8d8c8d);
            } else {
                if (1 == data.getStatus() || 2 == data.getStatus()) {
                    holder.findView(R.id.address_item_fail).setVisibility(View.GONE);
                    holder.setTextColorRes(R.id.address_item_name, R.color.bg_color_8d8c8d);
                    holder.setTextColorRes(R.id.address_item_phone, R.color.bg_color_8d8c8d);
                    holder.setTextColorRes(R.id.address_item_detail, R.color.bg_color_8d8c8d);
                } else {
                    holder.findView(R.id.address_item_fail).setVisibility(View.GONE);
                    holder.setTextColorRes(R.id.address_item_name, R.color.bg_color_T1);
                    holder.setTextColorRes(R.id.address_item_phone, R.color.bg_color_T1);
                    holder.setTextColorRes(R.id.address_item_detail, R.color.font_color_black);
                }
            }
        } else {
            holder.findView(R.id.address_item_fail).setVisibility(View.GONE);
            holder.setTextColorRes(R.id.address_item_name, R.color.bg_color_T1);
            holder.setTextColorRes(R.id.address_item_phone, R.color.bg_color_T1);
            holder.setTextColorRes(R.id.address_item_detail, R.color.font_color_black);
        }
    }

    /**
     * A row whose address has a city is enabled only if that city id equals
     * CityLocator.getCityId(). For example, current id 1 and address city id 3 give a disabled
     * row. A row whose address has no city stays enabled.
     */
    @Override
    public boolean isEnabled(int position) {
    	Address address = this.getItem(position);
        return address.getCity() != null ? getItem(position).getCity().getId()== CityLocator.getInstance().getCityId() : true;
    }
}
