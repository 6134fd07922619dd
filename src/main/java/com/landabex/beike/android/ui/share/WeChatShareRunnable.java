/*
 * Lets sendWebpage, including its thumbnail conversion, run on ShareTask's background thread when
 * passed to runAsync.
 */
package com.landabex.beike.android.ui.share;

class WeChatShareRunnable implements Runnable {

	final WeChatShareHandler handler;
	final ShareContent content;

	WeChatShareRunnable(WeChatShareHandler handler, ShareContent content) {
		this.handler = handler;
		this.content = content;
	}

	@Override
	public void run() {
		handler.sendWebpage(content);
	}

}
