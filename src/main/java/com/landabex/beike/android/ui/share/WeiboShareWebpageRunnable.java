/*
 * Runs shareWebpage on ShareTask's background thread for the doShare branch that sends
 * webpage-only messages.
 */
package com.landabex.beike.android.ui.share;

class WeiboShareWebpageRunnable implements Runnable {

	final WeiboShareHandler handler;
	final ShareContent content;

	WeiboShareWebpageRunnable(WeiboShareHandler handler, ShareContent content) {
		this.handler = handler;
		this.content = content;
	}

	@Override
	public void run() {
		handler.shareWebpage(content);
	}

}
