/*
 * Turns each Tencent SDK share outcome (cancel, success or error) into a short toast through the
 * owning QqShareHandler, whose single Toast is reused for each message.
 */
package com.landabex.beike.android.ui.share;

import com.landabex.beike.android.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqShareListener implements IUiListener {

	final QqShareHandler handler;

	QqShareListener(QqShareHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onCancel() {
		handler.showToast(handler.context.getString(
				R.string.share_toast_cancel));
	}

	@Override
	public void onComplete(Object response) {
		// The response object is not read; any completion counts as success.
		handler.showToast(handler.context.getString(
				R.string.share_toast_success));
	}

	@Override
	public void onError(UiError uiError) {
		handler.showToast(handler.context.getString(
				R.string.share_toast_failed));
	}

}
