/*
 * Dialog click listener that opens the phone dialer with a stored number filled in.
 */
package com.landabex.beike.android.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打电话
 *
 */
 final class DialPhoneListener implements DialogInterface.OnClickListener {

	final String phoneNumber;
	final Context context;
	
	DialPhoneListener(String phoneNumber, Context context) {
		this.phoneNumber = phoneNumber;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
		    // ACTION_DIAL only fills in the dialer and places no call. Any exception from starting
		    // it is caught and printed.
		    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phoneNumber));
		    context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
