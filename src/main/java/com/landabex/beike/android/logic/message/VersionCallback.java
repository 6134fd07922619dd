/*
 * Completes a version check for MessageRepository by posting an ExtraMessage on both success and
 * failure.
 */
package com.landabex.beike.android.logic.message;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.utils.UpgradeMode;
import com.belsario.protocol.Version;

class VersionCallback extends ServiceCallback<Version> {

	final MessageRepository owner;
	final UpgradeMode callback;

	VersionCallback(MessageRepository owner, UpgradeMode callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onError(ErrorInfo error) {
		owner.postEvent(new ExtraMessage(385875970));
	}

	@Override
	public void onSuccess(Version data) {
		// The caller's UpgradeMode travels with the Version inside a VersionResult, so the event
		// receiver can act on the request that asked. onError posts only a code, without the error
		// or the UpgradeMode.
		VersionResult result = new VersionResult();
		result.request = callback;
		result.version = data;

		owner.postEvent(new ExtraMessage(385875969, result));
	}

}
