/*
 * Completes a mark-read request. Success sets a code on the caller's RetryMessage and posts it.
 * Failure posts only a bare code through postCode, so the caller's RetryMessage is not posted in
 * that case.
 */
package com.landabex.beike.android.logic.message;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.RetryMessage;

class ReadCallback extends ServiceCallback {

	final MessageRepository owner;
	final RetryMessage result;

	ReadCallback(MessageRepository owner, RetryMessage result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void onError(ErrorInfo error) {
		owner.postCode(385875980);
	}

	@Override
	public void onSuccess(Object data) {
		result.code = 385875979;
		owner.postEvent(result);
	}

}
