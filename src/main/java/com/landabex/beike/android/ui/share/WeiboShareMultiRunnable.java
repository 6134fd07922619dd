/*
 * Runs shareMultiMessage on ShareTask's background thread when WeiboShareHandler passes it to
 * runAsync.
 */
package com.landabex.beike.android.ui.share;

class WeiboShareMultiRunnable implements Runnable {

	final WeiboShareHandler handler;
	final ShareContent content;

	WeiboShareMultiRunnable(WeiboShareHandler handler, ShareContent content) {
		this.handler = handler;
		this.content = content;
	}

	@Override
	public void run() {
		handler.shareMultiMessage(content);
	}

}
