/*
 * Runs a handler's Runnable in AsyncTask's background thread, returning no result and doing
 * nothing on completion.
 */
package com.landabex.beike.android.ui.share;

import android.os.AsyncTask;

class ShareTask extends AsyncTask<Void, Void, Void> {

	final BaseShareHandler owner;
	final Runnable runnable;
	
	ShareTask(BaseShareHandler owner, Runnable runnable) {
		super();
		this.owner = owner;
		this.runnable = runnable;
	}

	@Override
	protected Void doInBackground(Void... params) {
		runnable.run();
		return null;
	}

}
