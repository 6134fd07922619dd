/*
 * Full-screen host for a MarketFragment placed in fragment_container, which opens it with
 * selectedIndex 1. When launched with is_frombottom set, closing plays the bottom exit transition.
 */
package com.landabex.beike.android.ui.market;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.android.ui.sliding.fragment.MarketFragment;

public class MainMarketActivity extends TitleBarActivity {
	@Override
	public boolean returnToMain() {
		return false;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_fragment;
	}

	@Override
	public void finish() {
		super.finish();
		// The extra defaults to false, so a plain launch keeps the normal exit.
		if (this.getIntent().getBooleanExtra("is_frombottom", false)) {
			this.exitToBottom();
		}
	}

	private FragmentManager fragmentManager;
	private MarketFragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		fragmentManager = this.getSupportFragmentManager();
		fragment = (MarketFragment) fragmentManager.findFragmentById(R.id.fragment_container);
		// After recreation the fragment manager restores the earlier fragment, so a new one is
		// added only when none is found; otherwise two would be stacked.
		if (fragment == null) {
			FragmentTransaction trans = fragmentManager.beginTransaction();
			fragment = new MarketFragment();
			fragment.selectedIndex = 1;
			trans.add(R.id.fragment_container, this.fragment);
			trans.commit();
		}
	}
}
