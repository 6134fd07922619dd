/*
 * Binds each Award to a market grid cell: its name, its thumbnail drawn with the shared photo
 * options, and a price line. The price comes from the first pay scheme with non-zero money,
 * formatted by AwardPayFormatter. If no scheme qualifies, the owning MarketFragment builds a
 * localized fallback string from the award's cost.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.adapter.ItemAdapter;
import com.landabex.beike.android.ui.basic.adapter.ViewHolder;
import com.landabex.beike.android.utils.AwardPayFormatter;
import com.landabex.beike.android.utils.ImageDisplayHelper;
import com.belsario.protocol.Award;
import com.belsario.protocol.AwardPayScheme;

class AwardAdapter extends ItemAdapter<Award> {
    final MarketFragment owner;

    AwardAdapter(final MarketFragment instance, Context context, int resource) {
        super(context,resource);
        owner = instance;
    }

    @Override
    protected void bindView(ViewHolder holder, Award item) {
        holder.setText2(R.id.market_name, item.getName());
        holder.setImage(R.id.market_img, item.getThumbnail(), ImageDisplayHelper.photoOptions);
        ((TextView) holder.findView(R.id.market_cost)).setText("");
        if (item.getSchemes() != null) {
            for (AwardPayScheme scheme : item.getSchemes()) {
                // Zero-money schemes are skipped and the loop stops at the first paying one; e.g.
                // schemes with money [0, 500] show the 500 scheme.
                if (0L == scheme.getMoney()) {
                    continue;
                } else {
                    holder.setText2(R.id.market_cost, AwardPayFormatter.formatAwardPay(scheme));
                    break;
                }
            }
        }
        // Still empty when schemes are null, empty or all zero-money, so the cost-based fallback
        // is used.
        if (TextUtils.isEmpty(((TextView) holder.findView(R.id.market_cost)).getText().toString())) {
            holder.setText2(R.id.market_cost, owner.getString(R.string.mall_cost, item.getCost()));
        }
    }
}
