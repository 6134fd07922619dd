/*
 * Delivers a prepared Bundle to the QQ friends share when the main handler runs it; nothing
 * happens if the handler has no Tencent instance.
 */
package com.landabex.beike.android.ui.share;

import android.os.Bundle;

class QqShareRunnable implements Runnable {

	final QqShareHandler handler;
	final Bundle bundle;

	QqShareRunnable(QqShareHandler handler, Bundle bundle) {
		this.handler = handler;
		this.bundle = bundle;
	}

	@Override
	public void run() {
		if (handler.tencent != null) {
			handler.tencent.shareToQQ(handler.activity, bundle, handler.listener);
		}
	}

}
