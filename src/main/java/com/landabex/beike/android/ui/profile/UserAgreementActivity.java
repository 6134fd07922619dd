/*
 * Shows the user agreement with the user_agreement_main layout, titled by the more_user_aggrement
 * string, with a back button wired to UserAgreementBackListener.
 */
package com.landabex.beike.android.ui.profile;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.BaseActivity;

public class UserAgreementActivity extends BaseActivity {

	@Override
	protected boolean isTitleBarEnabled() {
		return false;
	}

	@Override
	public int getLayoutId() {
		return R.layout.user_agreement_main;
	}

	@Override
	public boolean initTitleBar() {
		setTitleRes(R.string.more_user_aggrement);
		setLeftButton(R.drawable.icon_back_white_selector, new UserAgreementBackListener(this));
		return true;
	}

}
