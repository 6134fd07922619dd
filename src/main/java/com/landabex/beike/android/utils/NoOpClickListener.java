/*
 * Dialog click listener that ignores every click it receives.
 */
package com.landabex.beike.android.utils;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		//nothing
	}
}
