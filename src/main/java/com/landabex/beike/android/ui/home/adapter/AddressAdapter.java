/*
 * Binds each Address into a list row: it fills the name, phone and formatted address text, then
 * picks the text colours, the failure marker and the default-address tick from the address status.
 * The row is enabled only when the address's city matches the city CityLocator reports. Every
 * status branch sets the failure marker, all three text colours and the tick, so a row bound once
 * with one status keeps no styling from it when bound again with another.
 */
package com.landabex.beike.android.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.address.CityLocator;
import com.landabex.beike.android.ui.basic.adapter.ItemAdapter;
import com.landabex.beike.android.ui.basic.adapter.ViewHolder;
import com.landabex.beike.android.utils.AddressFormatter;
import com.belsario.protocol.Address;

/**
 * 地址列表适配器。
 */
public class AddressAdapter extends ItemAdapter<Address> {

    public AddressAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    @Override
    protected void bindView(ViewHolder holder, Address address) {
        // Leading and trailing spaces on the contact name are stripped, so getLinkman() must be
        // non-null here.
        holder.setText2(R.id.address_item_name, address.getLinkman().trim());
        holder.setText2(R.id.address_item_phone, address.getTel());
        holder.setText2(R.id.address_item_detail, AddressFormatter.formatAddress(address));
        View addressView = holder.findView(R.id.address_view);
        ImageView selectView = (ImageView) holder.findView(R.id.select);
        // Status -1 shows the failure marker, greys all three texts and hides the tick even for a
        // default address.
        if (-1 == address.getStatus()) {
            holder.findView(R.id.address_item_fail).setVisibility(View.VISIBLE);
            holder.setTextColorRes(R.id.address_item_name, R.color.bg_color_8d8c8d);
            holder.setTextColorRes(R.id.address_item_phone, R.color.bg_color_8d8c8d);
            holder.setTextColorRes(R.id.address_item_detail, R.color.bg_color_8d8c8d);

            selectView.setVisibility(View.GONE);

        } else if (1 == address.getStatus() || 2 == address.getStatus()) {
            // Statuses 1 and 2 use the same grey text as the failed case, but hide the failure
            // marker and still show the tick for the default address.
            holder.findView(R.id.address_item_fail).setVisibility(View.GONE);
            holder.setTextColorRes(R.id.address_item_name, R.color.bg_color_8d8c8d);
            holder.setTextColorRes(R.id.address_item_phone, R.color.bg_color_8d8c8d);
            holder.setTextColorRes(R.id.address_item_detail, R.color.bg_color_8d8c8d);
            selectView.setVisibility(address.getDflt() ? View.VISIBLE : View.GONE);

        } else {
            // Any other status uses normal colours; the detail line takes a different colour
            // resource from the name and phone.
            holder.findView(R.id.address_item_fail).setVisibility(View.GONE);
            holder.setTextColorRes(R.id.address_item_name, R.color.bg_color_T1);
            holder.setTextColorRes(R.id.address_item_phone, R.color.bg_color_T1);
            holder.setTextColorRes(R.id.address_item_detail, R.color.font_color_black);
            selectView.setVisibility(address.getDflt() ? View.VISIBLE : View.GONE);
        }
        // Addresses from another city are still listed but disabled, e.g. current city 10 and
        // address city 12 gives setEnabled(false); getCity() must be non-null.
        long cityId = CityLocator.getInstance().getCityId();
        addressView.setEnabled(address.getCity().getId() == cityId);
    }
}
