/*
 * Serves as the positive-button listener of the valuation dialog that ItemClickListener builds,
 * and keeps a reference to that listener.
 */
package com.landabex.beike.android.ui.mobilerecycling.adapter;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {

	final ItemClickListener parent;
	
	DialogClickListener(ItemClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

}
