/*
 * A furniture recycling screen built on BaseRecyclingActivity: it reports recycle type 3 and sets
 * a title and a back button that closes it.
 */
package com.landabex.beike.android.ui.home;

import android.view.View;
import android.view.View.OnClickListener;

import com.landabex.beike.android.R;

/**
 * 家具回收
 *
 */
public class FurnitureRecyclingActivity extends BaseRecyclingActivity {

	@Override
	public boolean setupActionBar() {
		setTitleText(R.string.furniture);
		setLeftButton(R.drawable.icon_back_white_selector, new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		return true;
	}

	@Override
	public int getRecycleType() {
		return 3;
	}
}
