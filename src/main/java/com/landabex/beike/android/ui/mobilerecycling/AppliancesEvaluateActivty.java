/*
 * Evaluation screen whose only addition to the base is its title.
 */
package com.landabex.beike.android.ui.mobilerecycling;

import com.landabex.beike.android.R;

public class AppliancesEvaluateActivty extends BaseEvaluateActivity {
	
	 @Override
	 public void initTitle() {
		 setTitle(R.string.assessment_14);
	 }
	 
}
