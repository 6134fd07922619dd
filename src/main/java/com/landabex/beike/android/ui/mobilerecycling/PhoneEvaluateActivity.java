package com.landabex.beike.android.ui.mobilerecycling;

import com.landabex.beike.android.R;

public class PhoneEvaluateActivity extends BaseEvaluateActivity {
	
	@Override
	public void initTitle() {
		// Only the title differs from BaseEvaluateActivity; everything else is inherited.
		setTitle(R.string.phone_evaluate_title);
	}

}
