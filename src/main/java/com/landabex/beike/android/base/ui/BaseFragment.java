package com.landabex.beike.android.base.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Base of every fragment: the hosting activity and its context.
 */
public abstract class BaseFragment extends Fragment {

	public FragmentActivity getHostActivity() {
		return getActivity();
	}

	public Context getHostContext() {
		return getActivity();
	}

	public Context getAttachedContext() {
		return getActivity();
	}
}
