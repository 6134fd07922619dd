/*
 * Gives each platform handler a common base: share passes straight to the subclass's doShare,
 * runAsync hands work to a ShareTask for its background thread, and showToast keeps one Toast per
 * handler.
 */
package com.landabex.beike.android.ui.share;

import android.content.Context;
import android.widget.Toast;

abstract class BaseShareHandler implements ShareHandler {
	protected Context context;
	protected Toast toast = null;

	public BaseShareHandler(Context context) {
		this.context = context;
	}

	public final void share(ShareContent content) {
		doShare(content);
	}

	protected abstract void doShare(ShareContent content);

	protected void runAsync(Runnable runnable) {
		new ShareTask(this, runnable).execute();
	}

	/**
	 * Reuses the first Toast created, so quick successive messages replace its text.
	 */
	protected void showToast(String text) {
		if (toast != null) {
			toast.setText(text);
			toast.show();
		} else {
			toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
			toast.show();
		}
	}
}
