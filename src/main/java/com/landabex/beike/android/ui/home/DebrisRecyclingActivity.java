/*
 * A recycling screen that reuses BaseRecyclingActivity, reporting recycle type 4 and setting its
 * own title and a back button that finishes it.
 */
package com.landabex.beike.android.ui.home;

import android.view.View;
import android.view.View.OnClickListener;

import com.landabex.beike.android.R;

public class DebrisRecyclingActivity extends BaseRecyclingActivity {

	@Override
	protected void initPresenters() {
		// Adds nothing beyond the base class's presenter setup.
		super.initPresenters();
	}

	@Override
	public boolean setupActionBar() {
		setTitleText(R.string.debris);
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
		return 4;
	}

}
