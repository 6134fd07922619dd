/*
 * Completes a feedback submission by posting an ExtraMessage through MessageRepository.postEvent:
 * code 385875975 with the returned data on success, or code 385875976 with the ErrorInfo on error.
 */
package com.landabex.beike.android.logic.message;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;

class FeedbackCallback extends ServiceCallback {

	final MessageRepository owner;

	FeedbackCallback(MessageRepository owner) {
		this.owner = owner;
	}

	@Override
	public void onError(ErrorInfo error) {
		owner.postEvent(new ExtraMessage(385875976, error));
	}

	@Override
	public void onSuccess(Object data) {
		owner.postEvent(new ExtraMessage(385875975, data));
	}

}
