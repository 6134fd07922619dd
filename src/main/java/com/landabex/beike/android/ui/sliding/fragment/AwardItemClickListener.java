/*
 * Opens MarketDetailActivity for the award tapped in the market grid, passing the award's id and
 * name as the "mall_id" and "mall_name" extras.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.landabex.beike.android.ui.market.MarketDetailActivity;
import com.belsario.protocol.Award;

class AwardItemClickListener implements AdapterView.OnItemClickListener {
    final MarketFragment owner;

    AwardItemClickListener(final MarketFragment instance) {
        owner = instance;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used as-is as an index into the owner's award adapter, which backs this
        // grid; a null item starts no activity.
        if (owner.awardAdapter.getItem(position) != null) {
            owner.startActivity(new Intent(owner.getHostContext(), MarketDetailActivity.class)
                    .putExtra("mall_id", ((Award) owner.awardAdapter.getItem(position)).getId())
                    .putExtra("mall_name", ((Award) owner.awardAdapter.getItem(position)).getName()));
        }
    }
}
